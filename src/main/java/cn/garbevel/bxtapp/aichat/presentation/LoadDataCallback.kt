/*
 * Takes the database manager's Boolean result and, inside the fragment's lifecycleScope on the
 * main dispatcher, passes it with this callback to loadDataOnSuccess. Nothing runs once that scope
 * is cancelled.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDataCallback(val fragment: AIChatFragment) : AIChatDbManager.Callback<Boolean> {
    override fun onSuccess(st: Boolean) {
        st.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.loadDataOnSuccess(this@LoadDataCallback, it)
            }
        }
    }
}
