/*
 * Backs an AI chat screen. It builds local Message objects, stores and loads them through the
 * AIChatDbManager singleton, and sends, loads and deletes messages through AIChatRepository. Each
 * Rx network call subscribes on the io scheduler and delivers on the Android main thread. Small
 * Consumer classes turn every result, including failures, into a response object for a
 * caller-supplied callback. Default greetings are chosen by the chat type ty and come either from
 * a ConfigData stored under common_config or from assistantConfigContent. For multi-delete,
 * allSelectedMsg follows each message's isSelected flag through updateSelectedMsgIds, and
 * getAllSelectedMsgIds filters it into an id list.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope

import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.aichat.data.AIChatDelMsgPostRequest
import cn.garbevel.bxtapp.aichat.data.AIChatLoadMsgPostRequest
import cn.garbevel.bxtapp.aichat.data.AIChatRepository
import cn.garbevel.bxtapp.aichat.data.AIChatSendData
import cn.garbevel.bxtapp.aichat.data.AIChatSendPostRequest
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.data.MessageData
import cn.garbevel.bxtapp.aichat.data.TemplateData
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.data.model.ChatCat
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.common.permission.PermissionRequester
import cn.garbevel.library.net.exception.ApiErrorException
import cn.garbevel.library.net.utils.NetworkUtil

import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.utils.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import app.log.AppLogger

class AIChatViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIChatRepository
) : RxViewModel() {

    /**
     * Sequence value sent with every sendMsg and sendMsgStream request. This class only reads and
     * logs it, so any change to it comes from outside.
     */
    var seq = 0

    /**
     * Copied into the second constructor argument of every Message that createMessage builds.
     */
    var fromTyValue = 1

    /**
     * Messages the user has ticked. updateSelectedMsgIds keeps this list free of repeats, and
     * getAllSelectedMsgIds reads it.
     */
    var allSelectedMsg = mutableListOf<Message>()

    /**
     * 获得私人助理特有的配置信息
     */
    var assistantConfigContent = mutableListOf<String>()

    /**
     * 得到默认的聊天配置
     */
    fun addDefaultConfigMsg(data: MutableList<Any>, ty: Int) {
        // Only two ranges add anything. A ty of 1 appends the stored ChatCat list, and a ty of
        // 2000 or above appends one received Message per assistantConfigContent entry. For
        // example, ty 5 or 1999 leaves data unchanged.
        if (ty == 1) {
            //获取百晓通默认配置
            data.addAll(getBXTConfigMsg())
        } else if (ty >= 2000) {
            //获取私人助理默认配置
            data.addAll(getAssistantConfigMsg())
        }
    }

    /**
     * 获取百晓通默认配置的分类列表
     */
    private fun getBXTConfigMsg(): List<ChatCat> {
        // Reads the Gson-typed ConfigData saved under common_config. When that value is null, the
        // caller gets an empty category list.
        val configData: ConfigData?
            = AppContext.storageManager.stableStorage().get<ConfigData?>("common_config", ConfigCatTypeToken().type)
        if (configData != null) {
            return configData.chatCat
        }
        return emptyList()
    }

    /**
     * 获取类型ty对应的默认内容
     */
    private fun getBXTContentOfTy(ty: Int): String {
        val configData: ConfigData?
                = AppContext.storageManager.stableStorage().get<ConfigData?>("common_config", ConfigContentTypeToken().type)
        if (configData != null) {
            // Returns the content of the first category whose ty matches. A missing config or no
            // match yields an empty string.
            for (chatCat in configData.chatCat){
                if (chatCat.ty==ty){
                    return chatCat.content
                }
            }
        }
        return ""
    }

    /**
     * 获得私人助理特有的配置信息
     */
    private fun getAssistantConfigMsg(): List<Message> {
        val data = mutableListOf<Message>()
        // Each configured string becomes a received (isSend false) message, in list order.
        for (content in assistantConfigContent) {
            data.add(createMessage(content, false))
        }
        return data
    }

    /**
     * 创建一条新消息
     */
    fun createMessage(
        msgTxt: String,
        isSend: Boolean = true,
        isLoadingMsg: Boolean = false
    ): Message {
        // A sent message gets the user id in to_user_id, or the is_send_msg placeholder when the
        // id is empty, so that field is never empty for sent messages. A received message gets the
        // user id in from_user_id and leaves to_user_id empty.
        var from_user_id = ""
        var to_user_id = ""
        if (isSend) {
            val userId = AppContext.appDataSource.user().user_id
            to_user_id = if (userId.isEmpty()) {
                "is_send_msg"
            } else {
                userId
            }
        } else {
            from_user_id = AppContext.appDataSource.user().user_id
        }
        // The id is local_ followed by an md5 digest. getAllSelectedMsgIds later uses this prefix
        // to tell locally created messages apart.
        val msg = Message(
            "local_${getLocalMsgID(System.currentTimeMillis())}",
            fromTyValue,
            msgTxt,
            0,
            to_user_id,
            from_user_id,
            0,
            isLoadingMsg = isLoadingMsg
        )
        return msg
    }

    /**
     * 获取默认内容消息
     */
    fun getDefaultContentMessage(ty: Int): Message {
        val msg = createMessage(getBXTContentOfTy(ty), false)
        // The greeting is stored as soon as it is built, and saveMessageToDB also clears its UI
        // flags.
        saveMessageToDB(msg)
        return msg
    }

    /**
     * 由时间戳和用户ID生成本地消息ID
     */
    private fun getLocalMsgID(currentTimestamp: Long): String {
        // Takes the smaller of StringUtil.getLongNum() and the timestamp, then hashes the
        // timestamp, user id and that value together. For example, timestamp 1000 with getLongNum
        // 900 hashes "1000" + userId + "900".
        val newTime = StringUtil.getLongNum()
        val newStrTime = if (newTime < currentTimestamp) {
            newTime
        } else {
            currentTimestamp
        }
        val finalStr = "$currentTimestamp${appDataSource.user().user_id}$newStrTime"
        return StringUtil.md5(finalStr)
    }

    /**
     * 获取loading消息
     */
    fun getLoadingContentMessage(): Message {
        // A received placeholder with isLoadingMsg set. If it were stored, saveMessageToDB would
        // reset that flag.
        return createMessage("正在思考中...", false, isLoadingMsg = true)
    }

    /**
     * 根据类型获取标题
     */
    fun getTitleOfTy(ty: Int): String {
        var title = "百晓通"
        val configData: ConfigData?
                = AppContext.storageManager.stableStorage().get<ConfigData?>("common_config", ConfigTitleTypeToken().type)
        if (configData != null) {
            // This searches personalAssistant, not chatCat, and has no break. When several entries
            // share ty, the last one's title wins, and no match keeps the default title.
            for (chatCat in configData.personalAssistant){
                if (chatCat.ty==ty){
                    title = chatCat.title
                }
            }
        }
        return title
    }

    /**
     * 保存消息列表到本地数据库
     */
    fun saveMessagesToDB(data: List<Message>) {
        // When no AIChatDbManager is registered yet, one is created and registered inside a class
        // lock. Every DB method below repeats this step before calling getInstance()!!.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(
                    AIChatDbManager()
                )
            }
        }
        AIChatDbManager.getInstance()!!.saveMessages(data)
    }

    /**
     * 保存消息到本地数据库
     */
    fun saveMessageToDB(data: Message) {
        // Clears the transient UI flags on the caller's own object before saving. Both the stored
        // copy and the object still held in the list come back unselected, not loading and not
        // playing.
        data.isSelectState = false
        data.isSelected = false
        data.isLoadingMsg = false
        data.isPlayVoiceIng = false
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(
                    AIChatDbManager()
                )
            }
        }
        AIChatDbManager.getInstance()!!.saveMessage(data)
    }

    /**
     * 从本地数据库删除一条消息
     */
    fun delDBMessage(msg: Message) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(
                    AIChatDbManager()
                )
            }
        }
        AIChatDbManager.getInstance()!!.deleteMessage(msg)
    }

    /**
     * 从本地数据库删除多条消息
     */
    fun delDBMessages(msg: List<Message>) {
        // Makes one deleteMessage call per message; an empty list does nothing.
        for (message in msg) {
            delDBMessage(message)
        }
    }

    /**
     * 查询本地数据库是否有聊天记录
     */
    fun hasLocalData(ty: Int, callBack: AIChatDbManager.Callback<Boolean>) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(
                    AIChatDbManager()
                )
            }
        }
        // The answer arrives through callBack, not as a return value.
        AIChatDbManager.getInstance()!!.hasLocalData(ty, callBack)
    }

    /**
     * 从本地数据库加载聊天记录
     */
    fun loadLocalMsg(ty: Int, callBack: AIChatDbManager.Callback<List<Message>>) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(
                    AIChatDbManager()
                )
            }
        }
        // The loaded messages for ty are delivered through callBack.
        AIChatDbManager.getInstance()!!.loadMessagesByType(ty, callBack)
    }


    /**
     * 获取对话列表
     */
    fun loadMsg(
        ty: Int,
        cursor: String,
        onResponse: (data: MessageData) -> Unit
    ) {
        // Requests one page of up to 100 messages, starting from the given cursor, for chat type
        // ty.
        val body = AIChatLoadMsgPostRequest(ty, cursor, 100)
        val async = repository.loadMsg(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On success onResponse gets the unwrapped MessageData, and on failure it gets a default
        // MessageData(). Either way it runs on the main thread.
        autoDispose(async)
            .subscribe(
                LoadMsgSuccessConsumer { onResponse(it) },
                LoadMsgErrorConsumer { onResponse(it) })
    }

    /**
     * 发送聊天内容
     */
    fun sendMsg(ty: Int, prompt: String, limit: Int, onResponse: (data: MessageData) -> Unit) {
        AppLogger.log("sendMsg===seq===$seq")
        // seq is read at call time and is carried inside AIChatSendData together with the limit
        // and prompt.
        val body = AIChatSendPostRequest(ty, AIChatSendData(limit, prompt, seq))
        val async = repository.sendMsg(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        autoDispose(async)
            .subscribe(SendMsgSuccessConsumer { onResponse(it) }) { throwable: Throwable? ->
                var errorCode = -1
                var errorMsg = ""
                (if (throwable is ApiErrorException) throwable else null).mapNullable {
                    errorCode = this.code
                    errorMsg = this.message ?: ""
                }
                // Errors still reach onResponse, as a MessageData that carries the code and text
                // instead of a reply.
                val data = MessageData(0, errorCode = errorCode, errorMsg = errorMsg)
                onResponse(data)
            }
    }


    /**
     * 发送聊天内容
     */
    fun sendMsgStream(
        ty: Int,
        prompt: String,
        limit: Int,
        template: TemplateData? = null,
        callback: AIChatRepository.StreamCallBack,
        reqCall: (Call) -> Unit = {}
    ) {
        AppLogger.log("sendMsg===seq===$seq")
        // Builds the same body as sendMsg, plus the optional template.
        val body = AIChatSendPostRequest(ty, AIChatSendData(limit, prompt, seq, template))
        //注意：使用协程处理进行 call 创建回调
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher, so reqCall runs there too, not on the
            // main thread. Streamed output goes to callback, not through this method.
            val call = repository.sendMsgStream(body, callback)
            reqCall(call)
        }
    }

    /**
     * 删除消息
     */
    fun delMsg(
        msg_ids: List<String>,
        delAll: Boolean = false, onResponse: (data: SimpleResponse) -> Unit
    ) {
        // delAll is sent alongside msg_ids in the same request body.
        val body = AIChatDelMsgPostRequest(delAll, msg_ids)
        val async = repository.delMsg(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // onResponse always gets a SimpleResponse. On success it is the unwrapped one, or a
        // default SimpleResponse(); on any error it is SimpleResponse(false).
        autoDispose(async)
            .subscribe(
                DelMsgSuccessConsumer {
                    onResponse(it)
                },
                DelMsgErrorConsumer { onResponse(it) })
    }

    /**
     * 开启录音权限
     */
    fun requestRecordVoicePermission(
        activity: FragmentActivity,
        callback: PermissionRequester.ResultCallback
    ) {
        // Asks only for RECORD_AUDIO, and the outcome is reported through callback.
        PermissionRequester.requestFromActivity(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            callback
        )
    }

    /**
     * 检测录音权限有无开启
     */
    fun isOpenRecodePermission(context: Context): Boolean {
        // Checks the current grant without prompting the user.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 更新用户剩余聊天次数
     */
    fun updateTxtCount() {
        val userVO =
            AppContext.appDataSource.user()
        // Decrements and saves only when the count is positive, so it never drops below zero. A
        // count of 1 becomes 0 and is saved; a count of 0 stays 0 and nothing is saved.
        if (userVO.txtCount > 0) {
            userVO.txtCount = userVO.txtCount - 1
            AppContext.appDataSource.saveUser(userVO)
        }
    }



    /**
     * 删除聊天记录
     */
    fun deleteSessionMessages(ty: Int, resp: (Boolean) -> Unit) {
        // When offline, resp receives false. Errors go to ResourceErrorConsumer and then resp
        // receives false.
        if (!NetworkUtil.isConnected()) {
            resp(false)
            return
        }
        val async = repository.deleteSessionMessages(ty)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        autoDispose(async)
            .subscribe(
                DeleteSessionSuccessConsumer {
                    resp(true)
                }, { throwable: Throwable ->
                    ResourceErrorConsumer.accept(throwable)
                    resp(false)
                }
            )
    }

    /**
     * 根据消息的选中状态更新已选消息列表
     */
    fun updateSelectedMsgIds(itemMsg: Message) {
        // contains and remove rely on Message's equals. Together these checks keep each message in
        // the list at most once.
        if (itemMsg.isSelected) {
            if (!allSelectedMsg.contains(itemMsg)) {
                allSelectedMsg.add(itemMsg)
            }
        } else {
            if (allSelectedMsg.contains(itemMsg)) {
                allSelectedMsg.remove(itemMsg)
            }
        }
    }


    fun getAllSelectedMsgIds(): List<String> {
        var selectedMsgIds = mutableListOf<String>()
        for (itemMsg in allSelectedMsg) {
            // Drops empty ids and the local_ ids that createMessage makes. For example, local_ab,
            // an empty id and m1 yield just m1.
            if (itemMsg.msg_id.isNotEmpty() && !itemMsg.msg_id.startsWith("local_")) {
                selectedMsgIds.add(itemMsg.msg_id)
            }
        }
        return selectedMsgIds
    }
}
