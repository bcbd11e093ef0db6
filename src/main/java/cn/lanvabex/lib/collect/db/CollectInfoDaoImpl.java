/*
 * Stores CollectInfo rows in collect_table through Room and reads or prunes them by their t
 * column. Inserts run insertAll, then insertCollectInfos, then insertAndReturnIds, then the
 * insertion adapter. A batch counts as stored only when one row id comes back per input item.
 * queryBefore and deleteBefore share the same inclusive t <= ? filter, so a caller can read
 * everything up to a timestamp and then remove exactly that set. The DAO instance's monitor
 * serializes inserts and deletes across threads, while queryBefore and the public helpers take no
 * lock.
 */
package cn.lanvabex.lib.collect.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.lanvabex.lib.collect.db.bean.CollectInfo;
import cn.lanvabex.lib.collect.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class CollectInfoDaoImpl extends CollectInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CollectInfo> __insertionAdapterOfCollectInfo;
    /**
     * Compiled once and reused for every deleteOlderThan call; each acquire must be paired with a
     * release so the statement goes back for the next caller.
     */
    private final SharedSQLiteStatement deleteOlderStatement;

    public CollectInfoDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfCollectInfo = new EntityInsertionAdapter<CollectInfo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any row that already has the same _id. nullif(?, 0)
                // turns an id of 0 into NULL so SQLite assigns a fresh key. For example, a new
                // CollectInfo with id 0 binds nullif(0, 0) = NULL and gets the next rowid, while
                // one with id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `collect_table` (`_id`,`ac`,`data`,`ab`,`t`,`channel`,`key`,`collect_body`,`user_name`,`mid`,`uid`,`token`,`type`,`encrypt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CollectInfo value) {
                // Bind indexes must follow the column order in the INSERT text above: 1 is _id and
                // 14 is encrypt. String fields bind SQL NULL when unset, because bindString cannot
                // take null.
                stmt.bindLong(1, value.getId());
                if (value.getAc() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAc());
                }
                if (value.getData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getData());
                }
                if (value.getAb() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAb());
                }
                // t and encrypt are primitives, so they are always bound as numbers and never as
                // NULL.
                stmt.bindLong(5, value.getT());
                if (value.getChannel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getChannel());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getKey());
                }
                if (value.getCollectBody() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCollectBody());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserName());
                }
                if (value.getMid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMid());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUid());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getToken());
                }
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getType());
                }
                stmt.bindLong(14, value.getEncrypt());
            }
        };
        // Deletion and update adapters are built but never kept.
        new EntityDeletionOrUpdateAdapter<CollectInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `collect_table` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CollectInfo value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<CollectInfo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `collect_table` SET `_id` = ?,`ac` = ?,`data` = ?,`ab` = ?,`t` = ?,`channel` = ?,`key` = ?,`collect_body` = ?,`user_name` = ?,`mid` = ?,`uid` = ?,`token` = ?,`type` = ?,`encrypt` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CollectInfo value) {
                stmt.bindLong(1, value.getId());
                if (value.getAc() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAc());
                }
                if (value.getData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getData());
                }
                if (value.getAb() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAb());
                }
                stmt.bindLong(5, value.getT());
                if (value.getChannel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getChannel());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getKey());
                }
                if (value.getCollectBody() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCollectBody());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserName());
                }
                if (value.getMid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMid());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUid());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getToken());
                }
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getType());
                }
                stmt.bindLong(14, value.getEncrypt());
                // The 15th parameter fills the WHERE clause, so the row is found by the same id
                // that parameter 1 writes back.
                stmt.bindLong(15, value.getId());
            }
        };
        this.deleteOlderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is inclusive, so a row whose t equals the argument is removed. It
                // matches the filter in queryBefore, so the rows that query returns are the ones
                // this deletes.
                final String _query = "DELETE FROM collect_table WHERE t <= ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteBefore(final long timestamp) {
        // Uses the same monitor as insertAll and insertCollectInfos, so a prune cannot run in the
        // middle of an insert batch on another thread.
        synchronized (this) {
            // deleteOlderThan opens its own transaction nested inside this one. On SQLite the
            // delete is committed only when this outer endTransaction runs after
            // setTransactionSuccessful.
            database.beginTransaction();
            try {
                deleteOlderThan(timestamp);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    @Override
    public synchronized boolean insertAll(List<CollectInfo> collectInfoList) {
        database.beginTransaction();
        boolean insertSuccess = false;
        try {
            // insertCollectInfos locks this same instance again; Java monitors are reentrant, so
            // the nested lock does not block.
            insertSuccess = insertCollectInfos(CollectInfoDaoImpl.this, collectInfoList);
            // Runs even when the helper returned false, for example on an empty list, which then
            // commits a transaction that changed nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertSuccess;
    }

    @Override
    public List<CollectInfo> queryBefore(final long timestamp) {
        // Inclusive bound with no ORDER BY, so row order is whatever SQLite yields. For example,
        // with rows at t = 100, 200 and 300, queryBefore(200) returns the first two, and
        // deleteBefore(200) later removes the same two.
        final String _sql = "SELECT * FROM collect_table WHERE t <= ?";
        // Takes a pooled query object with one argument slot; it is handed back by the release
        // call in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        database.assertNotSuspendingTransaction();
        // Runs a blocking query on the caller's thread with no cancellation signal. The returned
        // cursor is read directly rather than copied.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. SELECT * column order therefore
            // does not matter, and a missing column throws instead of misreading data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfAb = CursorUtil.getColumnIndexOrThrow(_cursor, "ab");
            final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfCollectBody = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_body");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypt");
            // Presized to the row count; an empty result yields an empty list, never null.
            final List<CollectInfo> _result = new ArrayList<CollectInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CollectInfo _item;
                _item = new CollectInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpAc;
                // A NULL column comes back as null, mirroring the bindNull branches used when
                // writing.
                _tmpAc = _cursor.getString(_cursorIndexOfAc);
                _item.setAc(_tmpAc);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.setData(_tmpData);
                final String _tmpAb;
                _tmpAb = _cursor.getString(_cursorIndexOfAb);
                _item.setAb(_tmpAb);
                final long _tmpT;
                _tmpT = _cursor.getLong(_cursorIndexOfT);
                _item.setT(_tmpT);
                final String _tmpChannel;
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                _item.setChannel(_tmpChannel);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _item.setKey(_tmpKey);
                final String _tmpCollectBody;
                _tmpCollectBody = _cursor.getString(_cursorIndexOfCollectBody);
                _item.setCollectBody(_tmpCollectBody);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpMid;
                _tmpMid = _cursor.getString(_cursorIndexOfMid);
                _item.setMid(_tmpMid);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.setToken(_tmpToken);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpEncrypt;
                // encrypt is written from an int through bindLong, so reading it back with getInt
                // returns the stored value.
                _tmpEncrypt = _cursor.getInt(_cursorIndexOfEncrypt);
                _item.setEncrypt(_tmpEncrypt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, so the cursor is closed and the pooled query returned even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Public and not synchronized: callers outside deleteBefore get no locking against concurrent
     * inserts. executeUpdateDelete returns the removed-row count, but this method discards it.
     */
    public void deleteOlderThan(final long timestamp) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after the transaction ends, so the shared statement is not handed to
            // another caller while still in use.
            deleteOlderStatement.release(_stmt);
        }
    }

    /**
     * Returns one row id per input item, in input order. The ids are not written back into the
     * CollectInfo objects, so an inserted object keeps the id it had.
     */
    public List<Long> insertAndReturnIds(List<CollectInfo> infos) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        List<Long> ids;
        try {
            ids = this.__insertionAdapterOfCollectInfo.insertAndReturnIdsList(infos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    /**
     * Static helper that locks the given DAO's monitor itself. For example, three items yielding
     * three ids returns true and logs "insert true size: 3". A null or empty list returns false
     * without touching the database.
     */
    static boolean insertCollectInfos(CollectInfoDaoImpl dao, List<CollectInfo> collectInfos) {
        boolean inserted;
        synchronized (dao) {
            if (collectInfos != null && collectInfos.size() > 0) {
                List<Long> ids = dao.insertAndReturnIds(collectInfos);
                // A null result or a count different from the input size is treated as failure.
                if (ids != null && ids.size() == collectInfos.size()) {
                    LogUtils.logD("BaseCollectInfoDao", "insert true size: " + ids.size());
                    inserted = true;
                    return inserted;
                }
            }

            inserted = false;
        }
        return inserted;
    }

}
