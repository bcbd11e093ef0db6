/*
 * Reloads chat history from local storage whenever the observed Boolean changes, ignoring the
 * emitted value; the constructor's kind picks whether the list is cleared first.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.Observer

class AIChatObserver(private val kind: Int, private val fragment: AIChatFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // Kind 0 loads on top of the current items. Kinds 1 and 2 empty the adapter first. Any
        // other kind does nothing.
        when (kind) {
            0 -> {
                loadLocalHistory(fragment)
            }

            1 -> {
                fragment.chatAdapter.setItems(emptyList()) // clear
                loadLocalHistory(fragment)
            }

            2 -> {
                fragment.chatAdapter.setItems(emptyList())
                loadLocalHistory(fragment)
            }
        }
    }
}
