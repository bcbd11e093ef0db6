/*
 * Room database of Message rows, with one database file per mid. The companion caches a single
 * open instance alongside the mid it was built for. getDatabase builds a new database whenever the
 * requested mid differs, so only the latest mid stays cached. Queries are allowed on the main
 * thread.
 */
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
        /**
         * Volatile so a thread reading it outside the locks in getDatabase sees the latest
         * assignment.
         */
        @Volatile
        private var instance: AIChatDb? = null

        @Volatile
        private var instanceMid: String? = null

        /**
         * The first call builds the database; later calls with the same mid return that same
         * instance, and a call with a different mid builds the database for that mid.
         */
        fun getDatabase(context: Context, mid: String): AIChatDb {
            if (instance == null || instanceMid != mid) {
                synchronized(AIChatDb::class.java) {
                    // Rechecked under the lock so two threads that both saw a mismatch do not both
                    // build a database for the same mid.
                    if (instance == null || instanceMid != mid) {
                        synchronized(this) {
                            if (instance == null || instanceMid != mid) {
                                instance = buildDatabase(context, mid)
                                instanceMid = mid
                            }
                        }
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context, mid: String): AIChatDb {
            // The file name embeds mid, e.g. mid "42" gives "ai_chat_db2_42", so each mid's
            // messages live in a separate file.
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
