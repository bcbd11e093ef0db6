/*
 * Hides the login activity's loading dialog, then passes each observed resource to the shared
 * error display.
 */
package cn.garbevel.bxtapp.login

import androidx.lifecycle.Observer
import cn.garbevel.bxtapp.home.util.Util
import com.android.base.data.Resource

class ResourceObserver<T>(val activity: WechatLoginActivity) : Observer<T> {
    override fun onChanged(resource: T) {
        val resource = resource as Resource<Any>
        activity.dismissLoading()
        Util.showError(resource)
    }
}
