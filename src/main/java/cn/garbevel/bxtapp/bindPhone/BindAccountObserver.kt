/*
 * Boolean LiveData observer for a BindAccountActivity whose integer kind, fixed at construction,
 * picks the reaction: kind 0 clears the back stack and shows the main page, kind 1 dismisses
 * loading, and both act only on true.
 */
package cn.garbevel.bxtapp.bindPhone

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

class BindAccountObserver<T> constructor(
    val kind: Int,
    val owner: Any,
) : Observer<T> {

    override fun onChanged(it: T) {
        // Any kind other than 0 or 1 throws on the first emission.
        when (kind) {
            0 -> {
                if (it as Boolean) {
                    val activity = owner as BindAccountActivity
                    // Clear the whole back stack before showing the main page
                    activity.supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                    activity.mainNavigator.showPage(false)
                }
            }
            1 -> {
                if (it as Boolean) {
                    (owner as BindAccountActivity).dismissLoading()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
