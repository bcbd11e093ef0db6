package cn.garbevel.bxtapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 1 files get the version 2 message table; the old table is replaced.
 */
class ChatDbMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `ai_chat_message`")
        database.execSQL(AIChatDb_Impl.CREATE_MESSAGE_TABLE)
    }
}
