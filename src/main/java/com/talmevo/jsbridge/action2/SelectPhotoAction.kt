/*
 * Sends a photo-pick request to the host with data.type, callbackID and a size limit in bytes;
 * without callbackID or data nothing is sent.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

/**
 * 调用摄像头拍照/选择相册照片
 * */
class SelectPhotoAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "SelectPhotoAction.action: ")
        val id = result?.callbackID ?: return
        val data = result?.data ?: return
        //单位kb
        val sizes = result?.data?.maxLength ?: 0
        handler.selectPhoto(data.type, id, sizes * 1024)
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
