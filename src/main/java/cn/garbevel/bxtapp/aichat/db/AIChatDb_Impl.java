/*
 * Room's implementation of AIChatDb for the single table ai_chat_message at schema version 2. Room
 * calls createOpenHelper and createInvalidationTracker while it builds the database, and the
 * delegate's callbacks then run as the SQLite file is created, opened, migrated or checked.
 * CREATE_MESSAGE_TABLE is shared with ChatDbMigration, so a fresh install and the 1-to-2 migration
 * build the same table, and both must match the columns checked in onValidateSchema. chatDao
 * builds one DAO lazily and hands that same instance to every caller.
 */
package cn.garbevel.bxtapp.aichat.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AIChatDb_Impl extends AIChatDb {
    /**
     * Volatile so that the double-checked initialisation in chatDao publishes a fully built DAO to
     * other threads.
     */
    private volatile MessageDao _messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string after the delegate must equal the hash that createAllTables writes into
        // room_master_table, because RoomOpenHelper compares the stored value with it each time
        // the file is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Uses the same DDL as ChatDbMigration, so a new file and a migrated file hold
                // identical tables.
                _db.execSQL(CREATE_MESSAGE_TABLE);
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The one stored row holds the identity hash that later opens read back. Changing
                // the schema means changing this string and the constructor argument together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1f0d2b9e4a4c7fa0f3b1d6e8c2a915')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping the table loses every stored message. Registered callbacks learn of it
                // only after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `ai_chat_message`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were added on the builder, hence the
                // check before each loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // the callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape of ai_chat_message has 13 columns, all NOT NULL, with id as
                // the only primary-key column (position 1), and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(13);
                _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ty", new TableInfo.Column("ty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ct", new TableInfo.Column("ct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("fuid", new TableInfo.Column("fuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("tuid", new TableInfo.Column("tuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isSelectState", new TableInfo.Column("isSelectState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isLoadingMsg", new TableInfo.Column("isLoadingMsg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isPlayVoiceIng", new TableInfo.Column("isPlayVoiceIng", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isPauseVoice", new TableInfo.Column("isPauseVoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
                final TableInfo _info = new TableInfo("ai_chat_message", _columns, _foreignKeys, _indices);
                final TableInfo _existing = TableInfo.read(_db, "ai_chat_message");
                // Any difference in a column's name, type, nullability or key position fails
                // validation, and Room then refuses to open the database and reports this message.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "ai_chat_message(cn.garbevel.bxtapp.aichat.data.Message).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7c1f0d2b9e4a4c7fa0f3b1d6e8c2a915", "3e9b5a0c6d1f47e2b8a4c0d9f7e6b512");
        // The file name comes from Room's configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Shared with ChatDbMigration. Its columns must stay in step with onValidateSchema, or every
     * open fails validation.
     */
    static final String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS `ai_chat_message` (`id` TEXT NOT NULL, `ty` INTEGER NOT NULL, "
            + "`content` TEXT NOT NULL, `ct` INTEGER NOT NULL, `fuid` TEXT NOT NULL, `tuid` TEXT NOT NULL, `seq` INTEGER NOT NULL, "
            + "`sendState` INTEGER NOT NULL, `isSelectState` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, "
            + "`isLoadingMsg` INTEGER NOT NULL, `isPlayVoiceIng` INTEGER NOT NULL, `isPauseVoice` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so ai_chat_message is the only table
        // tracked for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_chat_message");
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread because the delete, the checkpoint and the vacuum all run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ai_chat_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MessageDao chatDao() {
        // The first check skips the lock once the DAO exists. The second check, under the lock,
        // stops two threads from each creating a DAO.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new AiChatMessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }
}
