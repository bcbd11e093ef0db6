/*
 * Finishes the given activity on click; used for the nav bar back button.
 */
package cn.garbevel.bxtapp.aichat

import android.view.View

internal class FinishClickListener(private val activity: AIChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
