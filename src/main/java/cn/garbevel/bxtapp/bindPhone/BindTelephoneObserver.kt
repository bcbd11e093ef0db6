/*
 * LiveData observer for BindTelephoneFragment whose integer kind picks the reaction: kind 0 ends
 * loading and passes a Resource to Util.handleResource, kind 1 shows a success message and
 * finishes the activity on true, and kind 2 shows and tracks a sent message and starts the
 * countdown.
 */
package cn.garbevel.bxtapp.bindPhone

import androidx.lifecycle.Observer
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import cn.garbevel.bxtapp.bindPhone.util.Util
import com.android.base.data.Resource
import com.app.base.widget.dialog.BaseTipsManager

class BindTelephoneObserver<T> constructor(
    val kind: Int,
    val owner: Any,
) : Observer<T> {

    override fun onChanged(it: T) {
        when (kind) {
            0 -> {
                val resource = it as Resource<*>
                (owner as BindTelephoneFragment).dismissLoading()
                Util.handleResource(resource)
            }
            1 -> {
                if (it as Boolean) {
                    val fragment = owner as BindTelephoneFragment
                    BaseTipsManager.showCenterMessage(fragment.getString(R.string.bind_phone_bind_success))
                    fragment.requireActivity().finish()
                }
            }
            // Kind 2 ignores the emitted value itself, so any emission counts as a successful
            // send.
            2 -> {
                val fragment = owner as BindTelephoneFragment
                val message = fragment.getString(R.string.bind_phone_send_success)
                BaseTipsManager.showCenterMessage(message)
                PageTracker.reporter.trackResult("phoneNoBindingPage", message)
                BindTelephoneFragment.startCountDown(fragment)
            }
            else -> throw NullPointerException()
        }
    }
}
