package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalDataCallback(private val fragment: AIChatFragment) : AIChatDbManager.Callback {

    /**
     * data must be a List or the cast throws. Element types are not checked here.
     */
    override fun onSuccess(data: Any) {
        (data as List<*>).let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.loadLocalDataOnSuccess(this@LocalDataCallback, it)
            }
        }
    }
}
