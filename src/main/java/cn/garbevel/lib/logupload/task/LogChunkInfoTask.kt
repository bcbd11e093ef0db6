/*
 * Builds a JSON request to the chunk-info URL that carries the etag, the file size and an f_type
 * code derived from mediaType.
 */
package cn.garbevel.lib.logupload.task

import cn.garbevel.lib.logupload.bean.LogChunkInfoBean
import cn.garbevel.lib.logupload.net.Constants
import cn.garbevel.library.net.type.JSONHttpTask

/**
 * 各种业务请求chunkinfo
 */
class LogChunkInfoTask(etag: String?, mediaType: Int, size: Long) :
    JSONHttpTask<LogChunkInfoBean>(Constants.Net.CHUNK_INFO(), null) {

    init {
        addParams("qetag", etag)
        addParams("size", size)
        // mediaType 0 is sent as f_type 1 and 6 stays 6; any other value, such as 15 or 3, is sent
        // as 15.
        if (mediaType == 0) {
            addParams("f_type", 1)
        } else if (mediaType == 6) {
            addParams("f_type", 6)
        } else {
            // 日志素材
            addParams("f_type", 15)
        }
    }
}
