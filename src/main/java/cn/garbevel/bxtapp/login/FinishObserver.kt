/*
 * Finishes the login activity whenever an observed value is true.
 */
package cn.garbevel.bxtapp.login

import androidx.lifecycle.Observer

class FinishObserver<T>(val activity: WechatLoginActivity) : Observer<T> {
    override fun onChanged(finish: T) {
        if (finish as Boolean) activity.finish()
    }
}
