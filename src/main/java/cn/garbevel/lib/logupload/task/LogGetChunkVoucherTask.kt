/*
 * Builds a JSON request to the chunk-voucher URL for one chunk. It sends the upload id, chunk MD5,
 * chunk number, chunk size and key.
 */
package cn.garbevel.lib.logupload.task

import cn.garbevel.lib.logupload.bean.ChunkVoucherBean
import cn.garbevel.lib.logupload.net.Constants
import cn.garbevel.library.net.type.JSONHttpTask

class LogGetChunkVoucherTask(key: String?,
                             upload_id: String?,
                             chunk_md5: String?,
                             chunk_num: Int,
                             chunk_size: Long) : JSONHttpTask<ChunkVoucherBean>(Constants.Net.CHUNK_VOUCHER(), null) {

    init {
        addParams("upload_id", upload_id)
        addParams("chunk_md5", chunk_md5)
        addParams("chunk_num", chunk_num)
        addParams("chunk_size", chunk_size)
        addParams("key", key)
        // f_type is fixed at 15 here because this task takes no mediaType, unlike the chunk-info
        // task.
        addParams("f_type", 15)
    }

}
