/*
 * Declares a material-upload task for the given URL, typed with PartBean as its response bean.
 */
package cn.garbevel.lib.logupload.task

import cn.garbevel.lib.logupload.bean.LogChunkInfoBean
import cn.garbevel.library.net.type.MaterialUploadHttpTask

class LogMaterialSliceUploadTask(url: String?) :
    MaterialUploadHttpTask<LogChunkInfoBean.DataBean.PartBean>(url, null)
