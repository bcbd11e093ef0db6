/*
 * Backs the customer service chat screen by loading pages of messages and sending text messages
 * through the repository, and by building outgoing messages locally. Both network calls run on the
 * io scheduler, deliver on the main thread and are tied to the view model's lifetime through
 * autoDispose. Callers get results only through the callback they pass, which runs on success and
 * on error alike. A failure therefore arrives as an empty or false response rather than as an
 * exception.
 */
package cn.garbevel.bxtapp.setting.customerservice

import androidx.collection.ArrayMap
import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.setting.customerservice.data.CSChatLoadMsgPostRequest
import cn.garbevel.bxtapp.setting.customerservice.data.CSChatSendMsgPostRequest
import cn.garbevel.bxtapp.setting.customerservice.data.CSMessage
import cn.garbevel.bxtapp.setting.customerservice.data.CSMessageData
import cn.garbevel.bxtapp.setting.customerservice.data.CustomerServiceRepository
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import data.base.rx.result.model.optional.IndexedObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class CustomerServiceViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: CustomerServiceRepository
) : RxViewModel() {

    // Maps text emoticon codes to their emoji
    val emojiTransMap = ArrayMap<String, String>()

    /**
     * Keys are slash-prefixed text codes and values are emoji escape sequences; the map is filled
     * once when the view model is created.
     */
    init {
        emojiTransMap.put("/可爱", "\uD83D\uDE0A")
        emojiTransMap.put("/微笑", "\uD83D\uDE01")
        emojiTransMap.put("/再见", "\uD83D\uDE4B")
        emojiTransMap.put("/委屈", "\uD83D\uDE16")
        emojiTransMap.put("/快哭了", "\uD83D\uDE2D")
        emojiTransMap.put("/亲亲", "\uD83D\uDE1A")
        emojiTransMap.put("/可怜", "\uD83D\uDE1E")
        emojiTransMap.put("/玫瑰", "\uD83C\uDF39")
        emojiTransMap.put("/示爱", "\uD83D\uDE18")
        emojiTransMap.put("/蛋糕", "\uD83C\uDF82")
        emojiTransMap.put("/月亮", "\uD83C\uDF03")
        emojiTransMap.put("/强", "\uD83D\uDC4D")
        emojiTransMap.put("/太阳", "\uD83C\uDF1E")
        emojiTransMap.put("/拥抱", "\uD83E\uDD17")
        emojiTransMap.put("/握手", "\uD83E\uDD1D")
        emojiTransMap.put("/OK", "\uD83D\uDC4C")
    }

    fun loadMsg(
        comparsion: Int,
        latest_msg_ct: Long,
        cursor: String,
        onResponse: (CSMessageData) -> Unit
    ) {
        // A positive comparsion sends latest_msg_ct as the anchor time, while zero or negative
        // sends 0; for example, comparsion 1 with 1700 keeps 1700, and comparsion 0 sends 0. The
        // page size is fixed at 50.
        val request = CSChatLoadMsgPostRequest(
            comparsion,
            cursor,
            if (comparsion > 0) latest_msg_ct else 0,
            50
        )
        val source = repository.loadMsg(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Errors go to LoadMsgErrorConsumer, so onResponse still runs, with an empty
        // CSMessageData.
        autoDispose(source).subscribe(LoadMsgConsumer(onResponse), LoadMsgErrorConsumer(onResponse))
    }

    fun sendMsg(content: String, onResponse: (SimpleResponse) -> Unit) {
        // The message type is always text here.
        val request = CSChatSendMsgPostRequest(content, "text")
        val source = repository.sendMsg(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        autoDispose(source).subscribe(SendMsgConsumer(onResponse), SendMsgErrorConsumer(onResponse))
    }

    private class LoadMsgConsumer(private val onResponse: (CSMessageData) -> Unit) :
        Consumer<IndexedObserver<CSMessageData>> {
        override fun accept(data: IndexedObserver<CSMessageData>) {
            // An absent result is replaced by a default CSMessageData, so the callback gets an
            // object even when the response carried no data.
            val finalData = data.orElse(
                CSMessageData()
            )
            onResponse(finalData)
        }
    }

    private class LoadMsgErrorConsumer(private val onResponse: (CSMessageData) -> Unit) :
        Consumer<Throwable> {
        override fun accept(data: Throwable) {
            onResponse(
                CSMessageData()
            )
        }
    }

    private class SendMsgConsumer(private val onResponse: (SimpleResponse) -> Unit) :
        Consumer<IndexedObserver<SimpleResponse>> {
        override fun accept(data: IndexedObserver<SimpleResponse>) {
            val finalData = data.orElse(
                SimpleResponse()
            )
            onResponse(finalData)
        }
    }

    private class SendMsgErrorConsumer(private val onResponse: (SimpleResponse) -> Unit) :
        Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // Any error becomes SimpleResponse(false), so the callback runs whether or not the
            // request succeeded.
            onResponse(SimpleResponse(false))
        }
    }

    fun createMessage(msgTxt: String, type: Int): CSMessage {
        // The adapter treats u = 2 as a sent message, so this message renders on the user's side.
        return CSMessage(type, msgTxt, u = 2)
    }

    fun containsEmoji(msg: CSMessage?, key: String): Boolean {
        // This is a plain substring test, and a null message or empty text gives false; for
        // example, txt "hi /OK" with key "/OK" gives true.
        return if (msg != null && msg.txt.isNotEmpty()) msg.txt.contains(key) else false
    }
}
