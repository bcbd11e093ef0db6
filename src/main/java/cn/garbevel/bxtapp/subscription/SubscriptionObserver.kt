/*
 * Observer whose type picks its reaction, with target cast to SubscriptionActivity in each handled
 * case. Type 0 dismisses loading and shows the Resource error, 1 writes the countdown string into
 * the retain dialog's tvLeftTime, and 2 refreshes the top view's user info and starts payment. Any
 * other type is ignored.
 */
package cn.garbevel.bxtapp.subscription

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.SubscriptionTopView
import cn.garbevel.bxtapp.widget.dialog.RetainDialog
import com.android.base.data.Resource

class SubscriptionObserver<T>(private val type: Int, private val target: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                val li = t as Resource<*>
                (target as SubscriptionActivity).dismissLoading()
                Util.showError(li)
            }
            1 -> {
                val countDown = t as String
                val retainDialog: RetainDialog? =
                    SubscriptionActivity.getRetainDialog(target as SubscriptionActivity)
                // With no dialog, or a dialog without a view, the countdown tick is dropped.
                if (retainDialog != null) {
                    val tvLeftTime =
                        retainDialog.view?.findViewById<TextView>(R.id.tvLeftTime)
                    tvLeftTime?.text = "倒计时 $countDown"
                }
            }
            2 -> {
                val top: SubscriptionTopView? =
                    (target as SubscriptionActivity).findViewById(R.id.subTopView)
                top?.updateUserInfo()
                SubscriptionActivity.startPay(target as SubscriptionActivity)
            }
            else -> {

            }
        }
    }

}
