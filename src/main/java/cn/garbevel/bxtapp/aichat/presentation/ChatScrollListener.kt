/*
 * Scroll listener for the chat list. Any change away from the idle state hides the fragment's
 * keyboard, and every state change, idle included, posts true on the receiver_select_pop_dismiss
 * bus channel.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.recyclerview.widget.RecyclerView
import com.app.base.livedata.base.DefaultLiveBus

class ChatScrollListener(private val fragment: AIChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.hideKeyboard()
        }
        DefaultLiveBus.channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
    }
}
