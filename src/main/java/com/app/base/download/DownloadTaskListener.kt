/*
 * Drives one download task's progress dialog and, when the download ends, publishes the file to
 * the device gallery. From Android Q on, the file saved in private storage is copied into
 * MediaStore on an IO coroutine. The private copy is deleted once a content uri exists, then a
 * media scan is broadcast. Below Q the file is already in the public camera folder, so only the
 * scan is sent. Errors and failed copies dismiss the dialog and show a failure toast.
 */
package com.app.base.download

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.app.base.utils.AndroidQMediaUtils.MediaType
import com.app.base.widget.dialog.BaseTipsManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Keeps the downloader only to reach its progressDialog and context; mediaType 6 picks the video
 * collection and MIME type for the copy, and any other value picks the image one.
 */
class DownloadTaskListener(
    private val downloader: MaterialDownloader,
    private val mediaType: Int,
    downloadUrl: String,
    tag: Any
) : DownloadListener(tag) {
    override fun onStart(progress: Progress) {
        Timber.d("onStart:%s", progress.toString())
    }

    override fun onFinish(file: File, progress: Progress) {
        Timber.d("onFinish:%s", progress.toString())
        // Forces the bar to full, because onProgress skips updates while the total size is unknown
        // and truncates fractions, so it may never reach 100 on its own.
        downloader.progressDialog?.updateProgress(100, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The gallery copy needs this activity's lifecycleScope, which also cancels the work
            // if the activity is destroyed.
            if (downloader.context is AppCompatActivity) {
                downloader.context.lifecycleScope.launch(Dispatchers.Main) {
                    // The copy runs on the IO dispatcher while the outer coroutine waits on Main,
                    // so the dialog and toasts below are touched on the main thread.
                    val deferred = (downloader.context as LifecycleOwner).lifecycleScope.async(Dispatchers.IO) {
                        getUriFromAbsolutePath(file, Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator)
                    }
                    val uri = deferred.await()
                    // The cached file is removed only after a successful copy, so a failed copy
                    // leaves it in app storage.
                    if (uri != null) {
                        // 删除下载的缓存文件
                        if (file.exists()) {
                            file.delete()
                        }
                        // 通知图库更新
                        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scannerIntent.data = uri
                        AppContext.context.sendBroadcast(scannerIntent)
                        downloader.progressDialog?.dismiss()
                        BaseTipsManager.showCenterMessage("已保存至相册")
                    } else {
                        downloader.progressDialog?.dismiss()
                        BaseTipsManager.showCenterMessage("保存失败")
                    }
                }
            }
        } else {
            // Below Q, startDownload writes straight into the public DCIM/Camera folder with an
            // extension, so a scan of the file uri is enough.
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scannerIntent.data = Uri.fromFile(file)
            AppContext.context.sendBroadcast(scannerIntent)
            downloader.progressDialog?.dismiss()
            BaseTipsManager.showCenterMessage("已保存至相册")
        }
    }

    override fun onProgress(progress: Progress) {
        Timber.d("onProgress:%s", progress.toString())
        // While the total size is unknown, no update is made; otherwise the fraction is scaled and
        // truncated, for example 0.374 becomes 37.
        if (progress.totalSize > 0L) {
            downloader.progressDialog?.updateProgress((progress.fraction * 100).toInt(), false)
        }
    }

    override fun onError(progress: Progress) {
        downloader.progressDialog?.dismiss()
        BaseTipsManager.showCenterMessage("保存失败")
        Timber.d("onError:%s", progress.toString())
    }

    // Copies the downloaded file into the media store; returns its uri, or null on failure
    private fun getUriFromAbsolutePath(file: File, relativePath: String?): Uri? {
        val contentUri: Uri?
        val type = if (mediaType == 6) MediaType.VIDEO else MediaType.IMAGE
        val cacheFile = File(file.absolutePath)
        // A missing path or a directory gives null before any media row is inserted.
        if (cacheFile.isDirectory || !cacheFile.exists()) {
            return null
        }
        var imageUri: Uri? = null
        // If the stream cannot be opened, nothing has been inserted yet, so null is returned
        // directly.
        val inputStream = try {
            FileInputStream(cacheFile)
        } catch (e: IOException) {
            Timber.e("MediaQUtils%s", e.message)
            return null
        }
        var outputStream: OutputStream? = null
        try {
            val contentValues = ContentValues()
            val resolver = AppContext.context.applicationContext.contentResolver
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            contentValues.put("description", "product_media")
            if (!TextUtils.isEmpty(relativePath)) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            when (type) {
                MediaType.DOWNLOAD -> {
                    contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                }
                MediaType.IMAGE -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }
                else -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                }
            }
            // insert creates the media row first, and the bytes are written into it afterwards
            // through the returned uri.
            imageUri = resolver.insert(contentUri!!, contentValues)
            if (imageUri == null) {
                inputStream.close()
                return null
            }
            outputStream = resolver.openOutputStream(imageUri)
            // When no stream can be opened, the empty row just inserted is deleted so no blank
            // entry stays in the gallery, and null is returned.
            if (outputStream == null) {
                inputStream.close()
                resolver.delete(imageUri, null, null)
                imageUri = null
            } else {
                // Copies in 8 KiB chunks until read returns -1 at end of file.
                val buffer = ByteArray(8 * 1024)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                inputStream.close()
                outputStream.close()
            }
        } catch (e: IOException) {
            // Any IO failure during the copy removes the partly written row and reports null to
            // the caller.
            Timber.e("MediaQUtils%s", e.message)
            imageUri?.let { AppContext.context.applicationContext.contentResolver.delete(it, null, null) }
            imageUri = null
            try {
                inputStream.close()
                outputStream?.close()
            } catch (e1: IOException) {
                Timber.e("MediaQUtils%s", e1.message)
            }
        } finally {
            try {
                inputStream.close()
                outputStream?.close()
            } catch (e: IOException) {
                Timber.e("MediaQUtils%s", e.message)
            }
        }
        return imageUri
    }
}
