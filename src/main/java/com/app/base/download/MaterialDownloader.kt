/*
 * Starts gallery downloads for an activity. download checks the url and asks for storage
 * permission. Once permission is granted, startDownload picks the folder and file name, shows a
 * progress dialog and starts an OkDownload task. The task's DownloadTaskListener updates and
 * dismisses that dialog through the shared progressDialog field. A denied permission shows the
 * settings prompt from PermissionDialogConfigurer.
 */
package com.app.base.download

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.garbevel.bxtapp.aichat.showConfirmDialog
import cn.garbevel.common.permission.PermissionRequester
import cn.lanvabex.lib.collect.utils.Md5Utils
import com.app.base.AppContext
import com.app.base.widget.dialog.DownloadToastDialog
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import timber.log.Timber
import java.io.File
import javax.inject.Inject

@ActivityScoped
class MaterialDownloader @Inject constructor(
    @ActivityContext val context: Context
) {

    /**
     * Set by startDownload before the task starts and read by DownloadTaskListener; each new
     * download replaces it.
     */
    internal var progressDialog: DownloadToastDialog? = null

    fun download(downloadUrl: String, mediaType: Int) {
        if (downloadUrl.isEmpty()) {
            // Just ignored
            return
        }
        // Only an AppCompatActivity context with a url containing "http" in any case starts the
        // flow; anything else returns silently.
        if (context is AppCompatActivity) {
            if (downloadUrl.contains("http", true) || downloadUrl.contains("https", true)) {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                PermissionRequester.requestFromActivity(
                    context,
                    permissions,
                    object : PermissionRequester.ResultCallback {
                        override fun onResult(granted: Boolean) {
                            if (granted) {
                                startDownload(this@MaterialDownloader, downloadUrl, mediaType)
                            } else {
                                //被拒绝
                                context.showConfirmDialog(PermissionDialogConfigurer)
                            }
                        }
                    }
                )
            }
        }
    }

    fun dismissDialog() {
        progressDialog?.let {
            // Dismisses only a dialog that is showing; with no dialog, nothing happens.
            if (!it.isDialogShowing()) {
                return
            }
            it.dismiss()
        }
    }

    companion object {

        private fun startDownload(
            downloader: MaterialDownloader,
            downloadUrl: String,
            mediaType: Int
        ) {
            // Below Q the file goes straight to the public DCIM/Camera folder; from Q on it goes
            // to the app's filesDir, and the listener copies it into MediaStore.
            val cameraPath =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
            var filePath = cameraPath
            // 创建输出目录路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                filePath = AppContext.context.filesDir.absolutePath
            }
            // The name is the url's MD5 followed by the current millisecond time, so repeated
            // downloads of one url get distinct names.
            var fileName = if (downloadUrl.isNotEmpty()) {
                "${Md5Utils.MD5(downloadUrl)}${System.currentTimeMillis()}"
            } else {
                ""
            }
            // Only below Q is an extension added (.mp4 for mediaType 6, else .png); from Q on the
            // MIME type is set on the MediaStore row instead.
            if (fileName.isNotEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val outputPath = "$fileName${if (mediaType == 6) ".mp4" else ".png"}"
                fileName = outputPath
            }
            val dialog = DownloadToastDialog(downloader.context).apply {
                setCanceledOnTouchOutside(false)
            }
            downloader.progressDialog = dialog
            downloader.progressDialog?.show()
            val request = GetRequest<File>(downloadUrl)
            Timber.d("Download path=%s name=%s", filePath, fileName)
            val task = OkDownload.request(downloadUrl, request)
            task.folder(filePath)
            // A blank name leaves the library's own file name in place.
            if (fileName != null && !TextUtils.isEmpty(fileName.trim { it <= ' ' })) {
                task.progress.fileName = fileName
            } else {
                Log.w("OkGo", "fileName is null, ignored!")
            }
            task.save()
            // The url also serves as the listener tag; the listener is registered before start so
            // it gets the first callbacks.
            val downloadListener = DownloadTaskListener(downloader, mediaType, downloadUrl, downloadUrl)
            task.register(downloadListener)
            task.start()
        }
    }
}
