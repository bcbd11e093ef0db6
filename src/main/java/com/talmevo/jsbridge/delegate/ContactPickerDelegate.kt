/*
 * Fetches contacts for the page and replies through the JS bridge. requestContacts stores the type
 * and callback ID, then either sends every phone contact (type "0") or opens the system picker
 * (type "1"), asking for READ_CONTACTS first when it is not granted; any other type sends nothing.
 * The host activity must forward onRequestPermissionsResult and onActivityResult here. A granted
 * permission replays requestContacts with the saved fields, and the picker result sends the chosen
 * contact.
 */
package com.talmevo.jsbridge.delegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.bean.H5ContactResult
import com.talmevo.jsbridge.utils.Utils

/**
 * 联系人选择委托类
 * 用于处理联系人选择相关的功能
 */
class ContactPickerDelegate(private val activity: Activity, private val bridge: JsBridgeHost) {

    /**
     * Saved so a permission grant can replay the same request. A newer call overwrites both
     * fields, so only the latest request's callback ID receives the reply.
     */
    private var type = ""
    private var callbackId = ""

    private fun sendContacts(contacts: List<H5ContactResult.ResponseData.Contact>, code: Int) {
        val responseData = H5ContactResult.ResponseData()
        responseData.code = code
        responseData.message = "成功"
        responseData.contacts = contacts

        val result = H5ContactResult()
        result.responseID = callbackId
        result.responseData = responseData

        val gson = Gson()
        val json = gson.toJson(result)
        // The JSON is placed between single quotes inside a javascript: URL that calls the
        // page-side bridge's _handleMessageFromNative.
        val scheme = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');"
        val formatJs = String.format(scheme, json)
        bridge.evaluateJavascript(formatJs)
    }

    fun onActivityResult(requestCode: Int, intent: Intent?) {
        when (requestCode) {
            2001 -> {
                // A null intent replies with an empty list and code 2. A non-null intent whose URI
                // yields no contact sends nothing.
                if (intent != null) {
                    val contact = Utils.getContactByUri(intent.data, activity)
                    contact?.let {
                        sendContacts(listOf(it), 0)
                    }
                } else {
                    sendContacts(listOf(), 2)
                }
            }
        }
    }

    fun requestContacts(type: String, callbackId: String) {
        this.type = type
        this.callbackId = callbackId
        if (type == "0") {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                val list = Utils.loadPhoneContacts(activity)
                sendContacts(list, 0)
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    2000
                )
            }
        } else if (this.type == "1") {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                activity.startActivityForResult(intent, 2001)
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    2000
                )
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

        when (requestCode) {
            2000 -> {
                // An empty grant array or a denial replies with an empty list and code 1.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContacts(this.type, callbackId)
                }else{
                    sendContacts(listOf(),1)
                }
            }
        }
    }


}
