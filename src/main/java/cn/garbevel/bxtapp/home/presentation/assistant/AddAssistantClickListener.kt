/*
 * Closes the add-assistant fragment whenever the view it is attached to is clicked, passing false
 * to exitFragment.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import cn.garbevel.bxtapp.aichat.exitFragment
import android.view.View

internal class AddAssistantClickListener(private val fragment: AddAssistantFragment):View.OnClickListener{
    override fun onClick(v: View) {
        fragment.exitFragment(false)
    }
}
