/*
 * Uploads a local file to the server in chunks and exposes the outcome as a one-shot Boolean
 * Observable. uploadMaterial hashes the file with EtagUtils and runs an etag query, then calls
 * startUpload. startUpload requests chunk info and either treats the file as already present or
 * passes the chunk plan to sliceUpload. sliceUpload reads each chunk from disk, gets a voucher for
 * it, sends the bytes to the voucher's URL and records the returned part, then runs a callback
 * task once the part count matches chunk_cnt. Every network call is synchronous; the chain runs on
 * the io scheduler and delivers its result on the Android main thread.
 */
package cn.garbevel.lib.logupload.util

import android.text.TextUtils
import cn.garbevel.common.xlog.XngLogger
import cn.garbevel.lib.logupload.bean.ChunkVoucherBean
import cn.garbevel.lib.logupload.bean.EtagQueryBean
import cn.garbevel.lib.logupload.bean.LogChunkInfoBean
import cn.garbevel.lib.logupload.bean.PhotoType
import cn.garbevel.lib.logupload.task.CheckEtagTask
import cn.garbevel.lib.logupload.task.LogChunkInfoTask
import cn.garbevel.lib.logupload.task.LogGetChunkVoucherTask
import cn.garbevel.lib.logupload.task.LogMaterialSliceCallbackTask
import cn.garbevel.lib.logupload.task.LogMaterialSliceUploadTask
import cn.garbevel.library.net.utils.StringEncrypt
import io.reactivex.Observable
import java.io.File
import java.io.RandomAccessFile

object LogUploadUtil {
    var TAG: String = cn.garbevel.lib.logupload.util.LogUploadUtil::class.java.simpleName

    /**
     * Emits false for a null or empty path, a missing file, an empty etag, or a successful etag
     * query whose data carries a photo; in every other case it emits the result of startUpload.
     */
    fun uploadMaterial(materialType: Int, materialPath: String?, saveToAlbum: Boolean): Observable<Boolean>? {
        // A null path is mapped to an empty string because just() needs a non-null value; the
        // emptiness check inside map then rejects it.
        return Observable.just<String>(materialPath ?: "")
                .map { s ->
                    if (TextUtils.isEmpty(s)) {
                        return@map false
                    }
                    val file = File(s)
                    if (!file.exists()) {
                        return@map false
                    }
                    var etag = EtagUtils.file(s)
                    if (TextUtils.isEmpty(etag)) {
                        return@map false
                    }

                    var etagQueryBean: EtagQueryBean? = null
                    var checkEtagTask = CheckEtagTask(etag)
                    // Across these tasks a null return is taken as success, and the parsed model
                    // is read from processModelJM; a non-null return is logged together with
                    // okError as a network error.
                    var checkEtagJsonObj = checkEtagTask.runPostSync()
                    if (checkEtagJsonObj == null) {
                        etagQueryBean = checkEtagTask.processModelJM
                    } else {
                        XngLogger.e("loguploadlibproject", TAG,
                                "资源上传失败: $etag --> net error : ${checkEtagTask.okError}")
                    }

                    // A failed or unparsable etag query is only logged, and the upload still goes
                    // ahead through startUpload.
                    if (etagQueryBean != null) {
                        if (etagQueryBean!!.isSuccess) {

                            if (etagQueryBean!!.data != null && etagQueryBean!!.data.photo != null) {
                                return@map false
                            }
                        } else {
                            XngLogger.e("loguploadlibproject", TAG,
                                    "资源上传失败---> resource_by_qetag $etag --> ret is not success ->${etagQueryBean!!.toString()}")
                        }
                    } else {
                        XngLogger.e("loguploadlibproject", TAG,
                                "资源上传失败---> resource_by_qetag $etag --> 数据gson格式化错误")
                    }
                    // file.length() supplies the byte count that the chunk info request uses to
                    // plan the chunks.
                    return@map startUpload(etag, materialType, file.length(), s, saveToAlbum);
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A network error on the chunk info request returns false at once; a successful response that
     * has data starts the chunked upload.
     */
    internal fun startUpload(reqEtag: String, materialType: Int, fileSize: Long, localPath: String, saveToAlbum: Boolean): Boolean {
        var photoChunkInfoTask = LogChunkInfoTask(reqEtag, materialType, fileSize)
        var chunkInfoJsonObj = photoChunkInfoTask.runPostSync()
        var chunkInfoBean: LogChunkInfoBean? = null
        if (chunkInfoJsonObj == null) {
            chunkInfoBean = photoChunkInfoTask.processModelJM
        } else {
            XngLogger.e("loguploadlibproject", TAG,
                    "资源上传失败---> chunk_info  reqetag=$reqEtag net error ->${photoChunkInfoTask.okError}")
            return false
        }

        if (chunkInfoBean != null) {
            if (chunkInfoBean!!.isSuccess && chunkInfoBean!!.data != null) {
                //需要分片上传
                return sliceUpload(chunkInfoBean, localPath, reqEtag, materialType, saveToAlbum)
            } else if (chunkInfoBean!!.ret == 8 && chunkInfoBean!!.data != null && chunkInfoBean!!.data.photo != null) {
                XngLogger.e("loguploadlibproject", TAG,
                        "资源上传已经存在---> chunk_info  reqetag=$reqEtag voucher is exist -> ${chunkInfoBean!!.toString()}")
                //资源已经存在
                return true
            } else {
                XngLogger.e("loguploadlibproject", TAG,
                        "资源上传失败---> chunk_info  reqetag=$reqEtag voucher ret is not success -> ${chunkInfoBean!!.toString()}")
            }
        } else {
            XngLogger.e("loguploadlibproject", TAG,
                    "资源上传失败---> chunk_info  reqetag=$reqEtag voucher 数据gson格式化错误")
        }
        return false
    }

    /**
     * Returns true only when every chunk step finishes without error, parts.size equals chunk_cnt
     * and the callback response reports success.
     */
    private fun sliceUpload(chunkInfoBean: LogChunkInfoBean?, localUrl: String, reqEtag: String,
                            @PhotoType.Type materialType: Int, saveToAlbum: Boolean): Boolean {
        var chunkInfoDataBean = chunkInfoBean?.data
        if (chunkInfoDataBean == null) {
            XngLogger.e("loguploadlibproject", TAG,
                    String.format("资源上传失败---> sliceUpload  chunkinfo data is null ->%s", chunkInfoBean.toString()))
            return false
        }

        // A new list is stored back into chunkInfoDataBean because the callback task receives that
        // same object and reads the parts from it.
        var parts = chunkInfoDataBean.parts
        if (parts == null) {
            parts = ArrayList()
            chunkInfoDataBean.parts = parts
        }
        var chunks = chunkInfoDataBean.chunks
        var chunkSize = chunks.size
        var index = 0
        var isError = false
        var file = File(localUrl)
        var rAccessFile: RandomAccessFile
        while (index < chunkSize) {
            try {
                val chunkBean = chunks[index]
                //分片已就绪且已有上传记录时跳过, 否则重新上传该分片
                if ((chunkBean == null || chunkBean.isReady) && parts!![index] != null) {
                    XngLogger.e("loguploadlibproject", TAG,
                            String.format("资源正式上传---> 分片上传: 当前分片已经上传 ->%s", chunkBean.toString()))
                } else {
                    // A null chunk that reaches this branch gets offset 0 and size 0, so an empty
                    // buffer is read, hashed and uploaded.
                    var offset: Long = chunkBean?.offset ?: 0
                    var chunk_size: Long = chunkBean?.chunk_size ?: 0
                    // The file is reopened for each chunk and seeked to that chunk's offset, so
                    // chunks can be read in any order.
                    rAccessFile = RandomAccessFile(file, "r")
                    rAccessFile.seek(offset)
                    val buffer = ByteArray(chunk_size.toInt())
                    rAccessFile.read(buffer)
                    rAccessFile.close()

                    // The MD5 of the chunk bytes is sent with the key, upload_id, chunk_num and
                    // size to request the voucher for this chunk.
                    val md5 = StringEncrypt.byteMd5(buffer)
                    //获取上传 chunk_voucher
                    var chunkVoucherTask = LogGetChunkVoucherTask(chunkInfoDataBean.key, chunkInfoDataBean.upload_id,
                            md5, chunkBean?.chunk_num ?: 0, chunk_size)
                    var chunkVoucherJsonObj = chunkVoucherTask.runPostSync()
                    var chunkVoucherBean: ChunkVoucherBean? = null
                    if (chunkVoucherJsonObj == null) {
                        chunkVoucherBean = chunkVoucherTask.processModelJM
                    }

                    // A missing voucher, data or headers (a network error leaves the bean null)
                    // sets isError and stops the loop, so no later chunk is tried.
                    if (chunkVoucherBean != null && chunkVoucherBean!!.data != null && chunkVoucherBean!!.data.headers != null) {
                        //准备分片上传文件---开始
                        val materialSliceUploadTask = LogMaterialSliceUploadTask(chunkVoucherBean!!.data.url)
                        // The HTTP method, target URL and headers all come from the voucher, and
                        // only the raw chunk bytes are sent.
                        var sliceUploadJsonObj = materialSliceUploadTask.runByteSyncUpload(chunkVoucherBean!!.data.method, buffer,
                                chunkVoucherBean!!.data.headers)

                        // A failed slice upload adds no part but does not stop the loop; the
                        // shortfall appears later as parts.size falling below chunk_cnt.
                        if (sliceUploadJsonObj == null) {
                            var partBean = materialSliceUploadTask.processModelJM
                            if (partBean != null) {
                                partBean!!.num= chunkBean?.chunk_num ?: 0
                            }
                            // An equal part already in the list replaces the entry at the current
                            // index; otherwise the part is appended. For example, on a fresh empty
                            // list chunk 0's part is added at position 0.
                            if (parts!!.contains(partBean)) {
                                parts[index] = partBean
                            } else {
                                parts.add(partBean)
                            }
                        }
                        XngLogger.e("loguploadlibproject", TAG,
                                String.format("资源正式上传---> 分片上传完成: index:%d", index))
                    } else {
                        isError = true
                        XngLogger.e("loguploadlibproject", TAG,
                                String.format("资源正式上传---> 分片上传: index:%d chunk_voucher net error ->%s", index, chunkVoucherTask.okError))
                        break
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while reading, hashing or uploading a chunk ends the loop
                // and skips the callback entirely.
                isError = true
                XngLogger.e("loguploadlibproject", TAG,
                        String.format("资源正式上传---> 分片上传异常 error:%s", e.toString()))
                break
            }
            index++
        }

        if (!isError) {
            try {
                // For example, with chunk_cnt 3 and one slice upload returning an error, parts
                // holds 2 entries, so the partial-upload message is logged and false is returned.
                if (parts.size == chunkInfoDataBean.chunk_cnt) {
                    //成功, 执行callback
                    XngLogger.e("loguploadlibproject", TAG,
                            "资源正式上传---> 全部分片信息上传成功 执行callback方法")
                    // The callback receives the chunk info data, including the filled parts list,
                    // along with the etag, the material type and the file.
                    var uploadCallbackTask = LogMaterialSliceCallbackTask(chunkInfoDataBean, reqEtag, materialType, file)
                    var sliceUploadCallbackJsonObj = uploadCallbackTask.runPostSync()
                    if (sliceUploadCallbackJsonObj == null) {
                        var sliceCallbackBean = uploadCallbackTask.processModelJM
                        if (sliceCallbackBean != null) {
                            if (sliceCallbackBean!!.isSuccess) {
                                //callback成功, 上传完成
                                XngLogger.e("loguploadlibproject", TAG, "资源正式上传---> 文件已经成功上传")
                                return true
                            } else {
                                XngLogger.e("loguploadlibproject", TAG,
                                        String.format("资源正式上传---> callback  reqetag=%s callback ret is not success -> %s",
                                                reqEtag, sliceCallbackBean.toString()))
                            }
                        } else {
                            XngLogger.e("loguploadlibproject", TAG,
                                    String.format("资源正式上传---> callback  reqetag=%s callback 数据gson格式化错误", reqEtag))
                        }
                    } else {
                        XngLogger.e("loguploadlibproject", TAG,
                                String.format("资源正式上传---> callback  reqetag=%s net error ->%s", reqEtag, uploadCallbackTask.okError))
                    }
                }else{
                    XngLogger.e("loguploadlibproject", TAG,
                            String.format("资源正式上传---> 部分切片未上传成功"))
                }
            } catch (e: Exception) {
                XngLogger.e("loguploadlibproject", TAG,
                        String.format("资源正式上传---> 分片上传异常 error:%s", e.toString()))
            }
        }
        // Every path other than a successful callback ends here with false.
        return false;
    }
}
