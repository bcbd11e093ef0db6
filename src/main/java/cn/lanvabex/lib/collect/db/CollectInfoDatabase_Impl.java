/*
 * Implements CollectInfoDatabase on Room's open helper. createOpenHelper builds the callback that
 * creates, drops, opens and checks collect_table, and createInvalidationTracker watches that
 * table. clearAllTables empties it, and getCollectInfoDao hands out one lazily built
 * CollectInfoDaoImpl. RoomOpenHelper drives the steps: createAllTables on a new file,
 * onValidateSchema to compare the stored table with the expected columns, and onOpen to record the
 * database and start change tracking. Callbacks registered on the database are told about create,
 * open and destructive migration.
 */
package cn.lanvabex.lib.collect.db;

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
public final class CollectInfoDatabase_Impl extends CollectInfoDatabase {
    /**
     * volatile so that the double-checked locking in getCollectInfoDao makes a fully built DAO
     * visible to other threads.
     */
    private volatile CollectInfoDao _collectInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries schema version 1, matching the @Database version; the two hash
        // strings after the delegate are what RoomOpenHelper checks against room_master_table when
        // it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run harmlessly on an existing table; column names,
                // types, NOT NULL flags and the primary key must match onValidateSchema, or
                // opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT" +
                        " NULL, `ac` TEXT, `data` TEXT, `ab` TEXT, `t` INTEGER NOT" +
                        " NULL, `channel` TEXT, `key` TEXT, `collect_body` TEXT, " +
                        "`user_name` TEXT, `mid` TEXT, `uid` TEXT, `token` TEXT, " +
                        "`type` TEXT, `encrypt` INTEGER NOT NULL)");

                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)");

                // Stores the identity hash under row id 42 so a later open can compare it with the
                // hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table " +
                        "(id,identity_hash) VALUES(42, '2b43b8c5206c419a94d4447a292cca5f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration; callbacks are notified only after the table is
                // gone.
                _db.execSQL("DROP TABLE IF EXISTS `collect_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, which works on the
                // open database.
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape of collect_table with its 14 columns; _id is primary key
                // position 1, and only _id, t and encrypt are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCollectTable = new HashMap<String, TableInfo.Column>(14);
                _columnsCollectTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("ab", new TableInfo.Column("ab", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("t", new TableInfo.Column("t", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("collect_body", new TableInfo.Column("collect_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollectTable.put("encrypt", new TableInfo.Column("encrypt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollectTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollectTable = new TableInfo("collect_table", _columnsCollectTable, _foreignKeysCollectTable, _indicesCollectTable);
                // TableInfo.read inspects the table actually on disk; any difference in columns,
                // foreign keys or indices returns a failed result listing the expected and found
                // shapes, and RoomOpenHelper then throws instead of opening.
                final TableInfo _existingCollectTable = TableInfo.read(_db, "collect_table");
                if (!_infoCollectTable.equals(_existingCollectTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "collect_table(cn.lanvabex.lib.collect.db.bean.CollectInfo).\n"
                            + " Expected:\n" + _infoCollectTable + "\n"
                            + " Found:\n" + _existingCollectTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2b43b8c5206c419a94d4447a292cca5f", "b61350927c402ecd5d160ab02a0efbbd");
        // The file name comes from the database builder's configuration; a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, only collect_table is watched for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collect_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // the delete, checkpoint and VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `collect_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages into the main
            // file; VACUUM cannot run inside a transaction, so the inTransaction check skips it
            // while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CollectInfoDao getCollectInfoDao() {
        // Fast path with no lock once the DAO exists; the second check inside synchronized stops
        // two threads from each creating one.
        if (_collectInfoDao != null) {
            return _collectInfoDao;
        } else {
            synchronized (this) {
                if (_collectInfoDao == null) {
                    _collectInfoDao = new CollectInfoDaoImpl(this);
                }
                return _collectInfoDao;
            }
        }
    }
}
