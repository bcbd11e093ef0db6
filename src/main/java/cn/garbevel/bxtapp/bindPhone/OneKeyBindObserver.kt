/*
 * LiveData observer for OneKeyBindFragment that selects its behaviour by integer kind. Kind 0 ends
 * loading for a Resource result. Kind 1 handles the bind outcome, closing the one-click page and
 * marking the phone bound on success. Kind 2 copies a returned phone number into the user data.
 * Kind 3 hides the login loading on true.
 */
package cn.garbevel.bxtapp.bindPhone

import androidx.lifecycle.Observer
import app.log.AppLogger
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import cn.garbevel.bxtapp.bindPhone.data.BindInfo
import cn.garbevel.bxtapp.bindPhone.util.Util
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.IS_PHONE_BIND
import com.app.base.widget.dialog.BaseTipsManager

class OneKeyBindObserver<T> constructor(
    val kind: Int,
    val owner: Any,
) : Observer<T> {

    override fun onChanged(it: T) {
        when (kind) {
            0 -> {
                val resource = it as Resource<*>
                val fragment = owner as OneKeyBindFragment
                fragment.dismissLoading()
                Util.handleResource(resource)
                // Both the fragment's loading and the verify helper's login loading are cleared.
                OneKeyBindFragment.getUmVerifyHelper(fragment)?.hideLoginLoading()
            }
            1 -> {
                val fragment = owner as OneKeyBindFragment
                val success = it as Boolean
                // Success is acted on only when shouldHandleBindSuccess passes; a true value that
                // fails it does nothing at all, not even hiding the login loading.
                if (success && OneKeyBindFragment.shouldHandleBindSuccess(fragment)) {
                    BaseTipsManager.showCenterMessage(fragment.getString(R.string.bind_phone_bind_success))
                    val message = fragment.getString(R.string.bind_phone_bind_success)
                    PageTracker.reporter.trackResult("oneClickBindingPage", message)
                    OneKeyBindFragment.getUmVerifyHelper(fragment)?.quitLoginPage()
                    OneKeyBindFragment.getAuthPageConfig(fragment)?.release()
                    // The bound flag is stored before the phone check, so it is set even when the
                    // user's phone is still empty.
                    AppContext.storageManager.stableStorage().putBoolean(IS_PHONE_BIND, true)
                    if (AppContext.appDataSource.user().phone.isEmpty()) {
                        OneKeyBindFragment.onPhoneStillEmpty(fragment)
                    } else {
                        OneKeyBindFragment.onPhoneBound(fragment)
                        fragment.requireActivity().finish()
                    }
                }
                if (!success) {
                    OneKeyBindFragment.getUmVerifyHelper(fragment)?.hideLoginLoading()
                }
            }
            2 -> {
                // A null info or an empty phone_num is ignored, and the work below is wrapped so
                // that any exception is only logged.
                val info = it as BindInfo?
                if (info != null && info.phone_num.isNotEmpty()) {
                    try {
                        // "0" means no phone number was returned
                        if ("0" == info.phone_num) {
                            return
                        }
                        val fragment = owner as OneKeyBindFragment
                        // The phone is set on the current user object and then saved through a
                        // copy carrying the same phone.
                        fragment.appDataSource().user().phone = info.phone_num
                        val dataSource = fragment.appDataSource()
                        dataSource.saveUser(fragment.appDataSource().user().copy(phone = info.phone_num))
                    } catch (e: Exception) {
                        AppLogger.error("error: $e")
                    }
                }
            }
            3 -> {
                if (it as Boolean) {
                    OneKeyBindFragment.getUmVerifyHelper(owner as OneKeyBindFragment)?.hideLoginLoading()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
