/*
 * Stores and reads chat `Message` rows in the SQLite table `ai_chat_message` through Room,
 * implementing `MessageDao`. The constructor builds the statement holders once per `RoomDatabase`.
 * The write methods acquire a shared statement, bind arguments, execute it inside a transaction
 * and release it. The read methods acquire a pooled `RoomSQLiteQuery`, map cursor columns by name
 * into `Message` objects, then close the cursor and release the query. Every public method first
 * calls `assertNotSuspendingTransaction`, and every call blocks the calling thread until SQLite
 * finishes.
 */
package cn.garbevel.bxtapp.aichat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.garbevel.bxtapp.aichat.data.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * All public methods share the one `database` and the statement holders built in the constructor,
 * so behaviour depends only on the table contents.
 */
public final class AiChatMessageDaoImpl implements MessageDao {
    /**
     * Every query, transaction and statement holder below is bound to this database instance.
     */
    private final RoomDatabase database;

    /**
     * Uses `INSERT OR REPLACE`, so inserting a message whose id already exists overwrites that row
     * instead of raising a constraint error.
     */
    private final EntityInsertionAdapter<Message> insertionAdapter;

    /**
     * Each `SharedSQLiteStatement` compiles its SQL on first acquire and reuses it, which is why
     * every acquire below is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteByTypeStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public AiChatMessageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Message>(roomDatabase) {

            public String createQuery() {
                // The column list order fixes the placeholder positions 1 to 13 used in `bind`, so
                // adding or reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `ai_chat_message` (`id`,`ty`,`content`,`ct`,`fuid`,`tuid`,`seq`,`sendState`,`isSelectState`,`isSelected`,`isLoadingMsg`,`isPlayVoiceIng`,`isPauseVoice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
                // Nullable text fields are bound explicitly as SQL NULL when absent, while
                // primitive fields are always bound with a value.
                if (message.getMsg_id() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, message.getMsg_id());
                }
                // Integer fields are widened to long because SQLite binding only offers a long
                // variant.
                supportSQLiteStatement.bindLong(2, (long) message.getTy());
                if (message.getContent() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, message.getContent());
                }
                supportSQLiteStatement.bindLong(4, message.getCt());
                if (message.getFuid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, message.getFuid());
                }
                if (message.getTuid() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, message.getTuid());
                }
                supportSQLiteStatement.bindLong(7, (long) message.getSeq());
                // Booleans are stored as 1 or 0; the readers below turn any nonzero value back
                // into true.
                supportSQLiteStatement.bindLong(8, message.getSendState() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, message.isSelectState() ? 1 : 0);
                supportSQLiteStatement.bindLong(10, message.isSelected() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, message.isLoadingMsg() ? 1 : 0);
                supportSQLiteStatement.bindLong(12, message.isPlayVoiceIng() ? 1 : 0);
                supportSQLiteStatement.bindLong(13, message.isPauseVoice() ? 1 : 0);
            }
        };
        new EntityDeletionOrUpdateAdapter<Message>(roomDatabase) {

            public String createQuery() {
                // Sets all 13 columns and matches the row by `id` through a fourteenth
                // placeholder; `OR ABORT` makes a constraint violation fail the statement.
                return "UPDATE OR ABORT `ai_chat_message` SET `id` = ?,`ty` = ?,`content` = ?,`ct` = ?,`fuid` = ?,`tuid` = ?,`seq` = ?,`sendState` = ?,`isSelectState` = ?,`isSelected` = ?,`isLoadingMsg` = ?,`isPlayVoiceIng` = ?,`isPauseVoice` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
                if (message.getMsg_id() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, message.getMsg_id());
                }
                supportSQLiteStatement.bindLong(2, (long) message.getTy());
                if (message.getContent() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, message.getContent());
                }
                supportSQLiteStatement.bindLong(4, message.getCt());
                if (message.getFuid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, message.getFuid());
                }
                if (message.getTuid() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, message.getTuid());
                }
                supportSQLiteStatement.bindLong(7, (long) message.getSeq());
                supportSQLiteStatement.bindLong(8, message.getSendState() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, message.isSelectState() ? 1 : 0);
                supportSQLiteStatement.bindLong(10, message.isSelected() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, message.isLoadingMsg() ? 1 : 0);
                supportSQLiteStatement.bindLong(12, message.isPlayVoiceIng() ? 1 : 0);
                supportSQLiteStatement.bindLong(13, message.isPauseVoice() ? 1 : 0);
                // Placeholder 14 repeats the message id for the WHERE clause. Because the same id
                // is also written into SET, the matched row keeps its key.
                if (message.getMsg_id() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, message.getMsg_id());
                }
            }
        };
        new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                // Rewrites only the `seq` value of the row with the given id.
                return "UPDATE ai_chat_message SET seq = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "DELETE FROM ai_chat_message WHERE id = ?";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "DELETE FROM ai_chat_message WHERE ty = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "DELETE FROM ai_chat_message";
            }
        };
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public Message getMessageByType(int i) {
        Message message;
        // The second argument is the number of placeholders (one, for `ty`); the query object
        // comes from a pool and must be released afterwards.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ai_chat_message WHERE ty = ?", 1);
        acquire.bindLong(1, (long) i);
        // Fails fast if this blocking call is made while the database is inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // Runs the query directly on this thread without a cancellation signal and without copying
        // the cursor.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name because `SELECT *` column order is not relied
            // on; a missing column throws here rather than yielding wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ty");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ct");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fuid");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "tuid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sendState");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isSelectState");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isLoadingMsg");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isPlayVoiceIng");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isPauseVoice");
            // Only the first row is mapped. With no ORDER BY, which row comes first is up to
            // SQLite when several rows share a type; with no match the method returns null.
            if (query.moveToFirst()) {
                // Constructor arguments follow the table column order; text columns map to null
                // when the stored value is NULL.
                message = new Message(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13) != 0);
            } else {
                message = null;
            }
            return message;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query is
            // returned on every path.
            query.close();
            acquire.release();
        }
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public void deleteMessageById(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        // A null id is bound as NULL. In SQL, `id = NULL` is never true, so the delete then
        // removes nothing.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Wrapping the single delete in a transaction lets it join an outer transaction if the
        // caller already opened one.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back to the shared holder only after the transaction ends, so a
            // later caller cannot rebind it mid-use.
            this.deleteByIdStatement.release(acquire);
        }
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public List<Message> getMessagesByType(int i) {
        // Same query as `getMessageByType`, but here every matching row is kept instead of just
        // the first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ai_chat_message WHERE ty = ?", 1);
        acquire.bindLong(1, (long) i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ty");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ct");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fuid");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "tuid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sendState");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isSelectState");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isLoadingMsg");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isPlayVoiceIng");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isPauseVoice");
            // The list is presized to the row count. When no row has the type, the result is an
            // empty list rather than null.
            ArrayList<Message> arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so the first `moveToNext` lands on row one;
            // a loop with zero iterations means no matches.
            while (query.moveToNext()) {
                arrayList.add(new Message(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public void deleteAllMessages() {
        this.database.assertNotSuspendingTransaction();
        // The statement has no WHERE clause and no placeholders, so it empties the table and
        // nothing is bound.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public void insertMessage(Message message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Goes through the replace-on-conflict insert, so calling this twice with the same id
            // leaves one row holding the second message's values.
            this.insertionAdapter.insert(message);
            this.database.setTransactionSuccessful();
        } finally {
            // If `insert` throws, `setTransactionSuccessful` is skipped and ending the transaction
            // rolls the write back.
            this.database.endTransaction();
        }
    }

    @Override // cn.garbevel.bxtapp.aichat.db.MessageDao
    public void deleteMessagesByType(int i) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByTypeStatement.acquire();
        // For example, `deleteMessagesByType(2)` binds 2 and removes every row whose `ty` is 2,
        // leaving rows of other types untouched.
        acquire.bindLong(1, (long) i);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(acquire);
        }
    }
}
