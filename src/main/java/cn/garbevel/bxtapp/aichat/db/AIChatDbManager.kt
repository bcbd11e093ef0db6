/*
 * Runs asynchronous Message reads and writes against the AIChatDb opened for a mid. A shared
 * instance is stored and read through the companion. init must be given a non-empty mid before
 * anything reaches the database; until then every operation does nothing, loads report an empty
 * list and hasLocalData reports false. Each operation launches on GlobalScope with Dispatchers.IO
 * and returns at once, with results delivered through Callback.
 */
package cn.garbevel.bxtapp.aichat.db

import android.content.Context
import cn.garbevel.bxtapp.aichat.data.Message
import com.app.base.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AIChatDbManager {

    companion object {
        private var instance: AIChatDbManager? = null

        fun getInstance(): AIChatDbManager? {
            return instance
        }

        fun setInstance(instance: AIChatDbManager?) {
            AIChatDbManager.instance = instance
        }
    }

    private var database: AIChatDb? = null

    private val saveMsgMutex = Mutex()

    fun init(context: Context, mid: String) {
        // An empty mid leaves any previously opened database in place.
        if (mid.isNotEmpty()) {
            database = AIChatDb.getDatabase(context, mid)
        }
    }

    fun loadMessagesByType(type: Int, callBack: Callback<List<Message>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = database?.chatDao()?.getMessagesByType(type)
            if (response == null) {
                callBack.onSuccess(emptyList())
            } else {
                callBack.onSuccess(response)
            }
        }
    }

    fun saveMessage(msg: Message) {
        // Messages are only persisted for a logged-in user; otherwise the call returns without
        // launching.
        if (!AppContext.appDataSource.userLogined()) return
        GlobalScope.launch(Dispatchers.IO) {
            // The shared mutex makes concurrent saveMessage inserts run one at a time.
            saveMsgMutex.withLock {
                database?.chatDao()?.insertMessage(msg)
            }
        }
    }

    fun saveMessages(data: List<Message>) {
        val saveMsgMutex = Mutex()
        GlobalScope.launch(Dispatchers.IO) {
            data.forEach { item ->
                saveMsgMutex.withLock {
                    database?.chatDao()?.insertMessage(item)
                }
            }
        }
    }

    fun clearMessages() {
        GlobalScope.launch(Dispatchers.IO) {
            database?.chatDao()?.deleteAllMessages()
        }
    }

    fun deleteMessage(msg: Message) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.chatDao()?.deleteMessageById(msg.msg_id)
        }
    }

    fun deleteMessagesByType(type: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.chatDao()?.deleteMessagesByType(type)
        }
    }

    /**
     * 查询登录用户是否有本地聊天数据
     */
    fun hasLocalData(type: Int, callBack: Callback<Boolean>) {
        GlobalScope.launch(Dispatchers.IO) {
            val msg = database?.chatDao()?.getMessageByType(type)
            // A null row, or no database, means no local data for that type.
            if (msg == null) {
                callBack.onSuccess(false)
            } else {
                callBack.onSuccess(true)
            }
        }
    }

    /**
     * onSuccess is called on the IO dispatcher thread, not the caller's thread.
     */
    fun interface Callback<T> {
        fun onSuccess(data: T)
    }

}
