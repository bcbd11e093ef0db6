/*
 * Builds a JSON request aimed at the callback_url carried in the chunk-info data. The init block
 * sends the etag, an f_type mapped from mediaType, and the key, upload id and parts taken from
 * that data. It also sends a Content-Type when getMimeType finds one, and sets save_to_user_album
 * to false. getMimeType chooses a method by media type: an extension lookup with an image/jpeg
 * fallback for 0, an extension lookup followed by the file's own metadata for 6, and a fixed gzip
 * type for 15.
 */
package cn.garbevel.lib.logupload.task

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.webkit.MimeTypeMap
import cn.garbevel.common.xlog.XngLogger
import cn.garbevel.lib.logupload.bean.ChunkVoucherBean
import cn.garbevel.lib.logupload.bean.LogChunkInfoBean
import cn.garbevel.library.net.type.JSONHttpTask
import java.io.File

class LogMaterialSliceCallbackTask(
    chunkInfoDataBean: LogChunkInfoBean.DataBean,
    etag: String?,
    mediaType: Int,
    mfile: File?
) : JSONHttpTask<ChunkVoucherBean.MultiCallbackBean>(chunkInfoDataBean.callback_url, null) {

    companion object {

        var TAG = "LogMaterialSliceCallbackTask"

        /**
         * The result can be null or empty when nothing is found. The caller checks it with
         * TextUtils.isEmpty, so either value means no Content-Type is sent.
         */
        fun getMimeType(mfile: File?, mediaType: Int): String? {
            var type: String? = ""
            // The gzip type is returned only when mfile is null and mediaType is 15. A non-null
            // file with mediaType 15 falls through to the empty result.
            if (null != mfile) {
                val path = mfile.absolutePath
                if (mediaType == 0) {
                    var mimeType: String? = null
                    try {
                        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                        mimeType =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
                        // An unknown extension gives image/jpeg; if the lookup throws, the error
                        // is logged and null is returned instead.
                        if (TextUtils.isEmpty(mimeType)) mimeType = "image/jpeg"
                    } catch (e: Exception) {
                        XngLogger.e(
                            "loguploadlibproject",
                            TAG,
                            "getMimeType album_photo error:$e"
                        )
                    }
                    return mimeType
                } else if (mediaType == 6) {
                    // 视频
                    try {
                        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                        type =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
                        // When the extension gives no type, the MIME type is read from the file's
                        // own metadata instead.
                        if (TextUtils.isEmpty(type)) {
                            val mmr = MediaMetadataRetriever()
                            try {
                                mmr.setDataSource(path)
                                type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                            } finally {
                                // Released in finally, so the retriever is freed even when
                                // setDataSource or extractMetadata throws.
                                mmr.release()
                            }
                        }
                    } catch (e: Exception) {
                        XngLogger.e(
                            "loguploadlibproject",
                            TAG,
                            "getMimeType video error:$e"
                        )
                    }
                    return type
                }
            } else if (mediaType == 15) {
                return "application/x-gzip"
            }
            return ""
        }
    }

    init {
        addParams("qetag", etag)
        // Uses the same mapping as the chunk-info request: 0 becomes 1, 6 stays 6, and anything
        // else becomes 15.
        if (mediaType == 0) {
            addParams("f_type", 1)
        } else if (mediaType == 6) {
            addParams("f_type", 6)
        } else {
            addParams("f_type", 15)
        }
        addParams("key", chunkInfoDataBean.key)
        addParams("upload_id", chunkInfoDataBean.upload_id)
        addParams("parts", chunkInfoDataBean.parts)
        val mimeType = getMimeType(mfile, mediaType)
        // The Content-Type parameter is left out entirely when the type is null or empty.
        if (!TextUtils.isEmpty(mimeType)) {
            addParams("Content-Type", mimeType)
        }
        addParams("save_to_user_album", false)
    }
}
