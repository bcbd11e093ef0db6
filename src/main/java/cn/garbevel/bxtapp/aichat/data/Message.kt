/*
 * Room entity for the ai_chat_message table, keyed by msg_id, which is stored in the column named
 * id.
 */
package cn.garbevel.bxtapp.aichat.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores every property as a column, so the selection, loading and voice-playback UI flags
 * are persisted too.
 */
@Entity(tableName = "ai_chat_message")
data class Message(
    @PrimaryKey @ColumnInfo(name = "id") var msg_id: String = "",
    var ty: Int = 0,
    var content: String = "",
    var ct: Long = 0,
    var fuid: String = "",
    var tuid: String = "",
    var seq: Int = 0,
    var sendState: Boolean = true,//发送状态
    var isSelectState: Boolean = false,//是否在选择模式
    var isSelected: Boolean = false, //选择状态
    var isLoadingMsg: Boolean = false,
    var isPlayVoiceIng: Boolean = false,//语音播放中
    var isPauseVoice: Boolean = false//语音播放中暂停状态
)
