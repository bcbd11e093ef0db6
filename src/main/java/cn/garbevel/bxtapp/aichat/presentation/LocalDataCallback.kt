/*
 * Delivers the message list loaded by the database manager to loadLocalDataOnSuccess, along with
 * this callback, on the main dispatcher inside the fragment's lifecycleScope. Once that scope is
 * cancelled, the delivery never runs.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.aichat.data.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalDataCallback(val fragment: AIChatFragment) : AIChatDbManager.Callback<List<Message>> {

    override fun onSuccess(data: List<Message>) {
        data.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.loadLocalDataOnSuccess(this@LocalDataCallback, it)
            }
        }
    }
}
