package cn.garbevel.bxtapp.aichat.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cn.garbevel.bxtapp.aichat.data.Message

@Database(
    entities = [Message::class],
    version = 2
)
@TypeConverters(
    ChatDbMarkerE::class, ChatDbMarkerD::class, ChatDbMarkerF::class
)
abstract class AIChatDb : RoomDatabase() {
    abstract fun chatDao(): MessageDao

    companion object {
        @Volatile
        private var instance: AIChatDb? = null

        /**
         * Only the first call builds the database; later calls return that same instance, even for
         * a different mid.
         */
        fun getDatabase(context: Context, mid: String): AIChatDb {
            if (instance == null) {
                synchronized(AIChatDb::class.java) {
                    if (instance == null) {
                        synchronized(this) {
                            if (instance == null) {
                                instance = buildDatabase(context, mid)
                            }
                        }
                    }
                }
            }
            return instance!!
        }

        /**
         * Each mid gets its own file name, and a version 1 file opens only through
         * ChatDbMigration. Main-thread queries are permitted.
         */
        private fun buildDatabase(context: Context, mid: String): AIChatDb {
            return Room.databaseBuilder(
                context.applicationContext,
                AIChatDb::class.java,
                "ai_chat_db2_$mid"
            )
                .allowMainThreadQueries()
                .addMigrations(ChatDbMigration())
                .build()
        }
    }
}
