/*
 * Fills a MessageDialog that explains saving failed without album access, and its left callback
 * opens the system Settings screen.
 */
package com.app.base.download

import android.content.Intent
import android.provider.Settings
import com.app.base.widget.dialog.MessageDialog

internal object PermissionDialogConfigurer : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        with(dialog) {
            setTitle("无法保存")
            message = "请在手机的\"设置\"中，搜索找到“晴空小站”，并允许访问相册。"
            positiveText = "去开启"
            leftCallback = {
                with(context) {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }
}
