/*
 * Passes an image and its file name from the request to the host's savePhoto along with
 * callbackID. Both img and imgName must be present or nothing is saved; a missing callbackID is
 * passed on as null.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class SavePhotoAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "SavePhotoAction.action: ${result?.data?.img}")
        val img = result?.data?.img ?: return
        val imgName = result?.data?.imgName ?: return
        handler.savePhoto(img, imgName, result?.callbackID)
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
