/*
 * Builds a JSON request to the resource-by-etag query URL, sending the given etag as the etag
 * parameter; the URL is read when the task is constructed.
 */
package cn.garbevel.lib.logupload.task

import cn.garbevel.lib.logupload.bean.EtagQueryBean
import cn.garbevel.lib.logupload.net.Constants
import cn.garbevel.library.net.type.JSONHttpTask

class CheckEtagTask(eTag: String?) : JSONHttpTask<EtagQueryBean>(Constants.Net.QUERY_RESOURCE_BY_ETAG(), null) {

    init {
        addParams("etag", eTag)
    }
}
