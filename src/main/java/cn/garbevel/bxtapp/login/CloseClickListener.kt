/*
 * Click listener that closes the login activity by finishing it.
 */
package cn.garbevel.bxtapp.login

import android.view.View

internal class CloseClickListener(val activity: WechatLoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
