/*
 * Room access to the ai_chat_message table: it inserts rows, overwriting any row whose key
 * clashes, reads rows by the ty column, and deletes rows by id, by ty, or all at once.
 */
package cn.garbevel.bxtapp.aichat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.garbevel.bxtapp.aichat.data.Message

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: Message)

    @Query("SELECT * FROM ai_chat_message WHERE ty = :ty")
    fun getMessagesByType(ty: Int): List<Message>

    /**
     * Runs the same query as the list variant, and when several rows match, Room builds the result
     * from the first row.
     */
    @Query("SELECT * FROM ai_chat_message WHERE ty = :ty")
    fun getMessageByType(ty: Int): Message?

    @Query("DELETE FROM ai_chat_message WHERE id = :msgId")
    fun deleteMessageById(msgId: String)

    @Query("DELETE FROM ai_chat_message WHERE ty = :ty")
    fun deleteMessagesByType(ty: Int)

    @Query("DELETE FROM ai_chat_message")
    fun deleteAllMessages()
}
