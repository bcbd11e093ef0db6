/*
 * Holds a mutable host and three endpoint paths in a companion object. The getter functions join
 * HOST and the current path each time they are called, so a path changed through a setter only
 * affects URLs built afterwards.
 */
package cn.garbevel.lib.logupload.net

class Constants {
    interface Net {
        companion object {
            var HOST = "http://test-app-api.example"
            var RESOURCE_BY_QETAG = "/v1/upload/resource_by_qetag"
            var CHUNK_INFO = "/v2/upload/chunk_info"
            var CHUNK_VOUCHER = "/v1/upload/chunk_voucher"

            fun CHUNK_INFO() = HOST + CHUNK_INFO
            fun CHUNK_VOUCHER() = HOST + CHUNK_VOUCHER
            fun QUERY_RESOURCE_BY_ETAG() = HOST + RESOURCE_BY_QETAG

            /**
             * Empty strings are ignored and the existing path is kept; the other two setters
             * follow the same rule.
             */
            fun setChunkInfo(chunkInfo: String) {
                if (chunkInfo.isNotEmpty()) CHUNK_INFO = chunkInfo
            }

            fun setChunkVoucher(chunkVoucher: String) {
                if (chunkVoucher.isNotEmpty()) CHUNK_VOUCHER = chunkVoucher
            }

            fun setQueryResource(queryRes: String) {
                if (queryRes.isNotEmpty()) RESOURCE_BY_QETAG = queryRes
            }
        }
    }
}
