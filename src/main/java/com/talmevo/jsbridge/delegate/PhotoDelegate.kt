/*
 * Serves JS requests to take a photo, pick one from the gallery or save a base64 image to the
 * album. selectPhoto and savePhoto store the callbackId, check permissions and either reply at
 * once or launch an activity with request code 2003 (camera) or 2002 (gallery). The host must
 * forward onActivityResult to this delegate. A chosen image is compressed on a new thread, and
 * sendCompressedImage posts its base64 back to the delegate's handler. Every outcome reaches JS
 * through sendResponse: code 0 for success, 1 for camera or write refusal or a failed save, 2 for
 * gallery refusal and 3 for cancellation.
 */
package com.talmevo.jsbridge.delegate

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.SelectDialog
import com.talmevo.jsbridge.utils.Utils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 处理WebView内调用相机,相册相关功能
 */
class PhotoDelegate(private val activity: Activity, internal val uiBehavior: JsBridgeHost) {
    /**
     * Request code for the camera intent; the gallery uses the literal 2002 in each place it
     * appears.
     */
    private val cameraRequestCode = 2003
    /**
     * Set only on the pre-Q path and read by onActivityResult to start CompressPathTask.
     */
    private var cameraImagePath: String? = null
    /**
     * On Android Q and later, the camera writes into a MediaStore entry instead of an app-owned
     * file.
     */
    private val usesScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    /**
     * Output URI given to the camera; on Q and later it is turned back into a File after capture.
     */
    private var cameraImageUri: Uri? = null
    /**
     * A single slot that each new request overwrites, so every response carries the id of the
     * latest request.
     */
    private var callbackId: String = ""
    /**
     * Threshold passed to Luban.ignoreBy by both compress tasks; selectPhoto sets it before any
     * capture starts.
     */
    internal var compressSize: Int = 0

    /**
     * Prefix that turns the base64 payload into a data URL for the page.
     */
    private val responeName = "data:image/png;base64,"

    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so the delegate must be
     * built on a Looper thread; the main thread is needed because the reply runs JS. Only what
     * 10001 is acted on, and every message is marked handled.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 10001) {
            // Hides the loading view before the success reply.
            uiBehavior.showLoadingView(false, 0, "")
            sendResponse(0, "成功", responeName + msg.obj as String)
        }
        // 返回true说明处理好了,无需其他回调处理
        true
    })

    /**
     * 将压缩后的文件转为base64发给主线程
     */
    internal fun sendCompressedImage(file: File) {
        // Runs on the compress worker thread. Newlines are stripped so the base64 string stays on
        // one line inside the JS string literal.
        val bitmap= ImageUtils.getBitmap(file)
        var base64 = Utils.bitmaptoString(bitmap)
        base64 = base64.replace("\n", "")
        val message = android.os.Message.obtain()
        message.obj = base64
        message.what = 10001
        handler.sendMessage(message)
    }

    /**
     * Wraps code, message and image in an H5Result whose responseID is the stored callbackId. It
     * then evaluates a _handleMessageFromNative call so the page resolves its pending callback.
     */
    private fun sendResponse(code:Int,message:String,img:String?){
        val responseData = H5Result.ResponseData()
        responseData.code = code
        responseData.message = message
        responseData.img = img

        val h5Result = H5Result()
        h5Result.responseData = responseData
        h5Result.responseID = callbackId

        val msg =
            String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", Gson().toJson(h5Result))

        Log.d("fjiafjal", msg)
        uiBehavior.evaluateJavascript(msg)
    }

    /**
     * The camera starts directly only if camera and both storage permissions are granted.
     * Otherwise the CAMERA and STORAGE groups are requested, and a denial replies with code 1.
     */
    private fun checkCameraPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ){
            startCameraCapture()
        }else{
            PermissionUtils.permissionGroup(
                "CAMERA",
                "STORAGE"
            ).callback(object :PermissionUtils.FullCallback{
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    startCameraCapture()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    sendResponse(1,"无相机使用权限","")
                }
            }).request()
        }
    }

    /**
     * Builds a timestamp-named File in the app's external Pictures directory. It returns null
     * unless EnvironmentCompat reports that location as mounted.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File?
        storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null) if (storageDir.exists()) storageDir.mkdir()
        val image = File(storageDir, timeStamp)
        val state = EnvironmentCompat.getStorageState(image)
        return if (Environment.MEDIA_MOUNTED == state) {
            image
        } else null
    }


    private fun startCameraCapture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            var imageUri = null as Uri?
            if(usesScopedStorage){
                imageUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                else
                    activity.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
            }else{
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (photoFile != null) {
                    cameraImagePath = photoFile.absolutePath
                    imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photoFile) else Uri.fromFile(photoFile)
                }
            }

            cameraImageUri = imageUri
            // Without an output URI the camera is not launched and JS gets no reply.
            if (cameraImageUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                activity.startActivityForResult(takePictureIntent, cameraRequestCode)
            }
        }
    }


    /**
     * Launched only after the storage permission grant in requestGalleryPermission.
     */
    private fun pickFromGallery() {
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(photoPickerIntent, 2002)
    }

    /**
     * If storage access is already granted, the picker opens at once. Otherwise permission is
     * requested, and a denial replies with code 2.
     */
    private fun requestGalleryPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val photoPickerIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            activity.startActivityForResult(photoPickerIntent, 2002)
        } else {
            requestStoragePermission(2, "无相册读取权限") {
                pickFromGallery()
            }
        }
    }

    /**
     * Shared by the gallery and save paths. A grant runs onGranted, and a denial sends the given
     * code and message with an empty image.
     */
    private fun requestStoragePermission(code: Int, message: String, onGranted: () -> Unit) {
        PermissionUtils.permissionGroup("STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    onGranted()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    sendResponse(code, message, "")
                }
            }).request()
    }

    /**
     * Example: "data:image/png;base64,AAAA" decodes only "AAAA". Input with no comma is decoded
     * whole, because substringAfter then returns the full string. The bitmap is saved to the album
     * as PNG.
     */
    private fun saveBase64ToAlbum(photoBase64: String) {
        // 取逗号后的base64数据部分
        val bitmap = Utils.stringToBitmap(photoBase64.substringAfter(","))
        val savedFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        if (savedFile == null) {
            sendResponse(1, "保存失败", "")
            return
        }
        sendResponse(0, "成功", "")
    }

    /**
     * For the gallery, resultCode is not checked: a null intent counts as cancel (code 3), and a
     * null URI sends nothing. For the camera, RESULT_OK compresses from cameraImageUri on Q and
     * later or from cameraImagePath before Q. Any other result replies with code 3.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2002) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    var file = UriUtils.uri2File(uri)
                    Thread(CompressFileTask(this,file)).start()
                }
            } else {
                sendResponse(3, "用户取消","")
            }
        }

        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) { //成功
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val file = UriUtils.uri2File(cameraImageUri)
                    Thread(CompressFileTask(this,file)).start()
                } else {
                    cameraImagePath?.let { Thread(CompressPathTask(this, it)).start() }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) { //取消
                sendResponse(3, "用户取消","")
            } else { // 失败
                sendResponse(3, "用户取消","")
            }
        }
    }

    /**
     * Blank input returns without a reply and without changing the stored callbackId.
     */
    fun savePhoto(photoBase64: String?, callbackId: String) {
        if (photoBase64.isNullOrBlank()) {
            return
        }
        this.callbackId = callbackId
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            saveBase64ToAlbum(photoBase64)
        } else {
            requestStoragePermission(1, "无系统相册写入权限") {
                saveBase64ToAlbum(photoBase64)
            }
        }
    }

    /**
     * The callbackId and compressSize are stored before anything is launched. Type "0" shows a
     * camera/gallery chooser, "1" goes to the camera and "2" to the gallery. Any other type does
     * nothing and sends no reply.
     */
    fun selectPhoto(type: String?, callbackId: String, compressSize: Int) {
        this.callbackId = callbackId
        this.compressSize = compressSize
        when (type) {
            "0" -> {

                SelectDialog(activity, {
                    checkCameraPermission()
                }, {
                    requestGalleryPermission()
                }
                ).show()

            }

            "1" -> {
                checkCameraPermission()
            }

            "2" -> {
                requestGalleryPermission()
            }
        }
    }
}
