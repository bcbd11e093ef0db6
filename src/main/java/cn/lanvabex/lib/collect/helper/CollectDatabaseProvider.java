/*
 * Lazily builds one Room database named collect.db, using double-checked locking on a volatile
 * field, and returns its CollectInfoDao on each call. The context matters only on the first call.
 */
package cn.lanvabex.lib.collect.helper;

import android.content.Context;

import androidx.room.Room;

import cn.lanvabex.lib.collect.db.CollectInfoDao;
import cn.lanvabex.lib.collect.db.CollectInfoDatabase;

/**
 * data base class
 *
 */
public class CollectDatabaseProvider {

  private volatile static CollectInfoDatabase database;

  private CollectDatabaseProvider() {
  }

  public static CollectInfoDao getDao(Context context) {
    if (database == null) {
      synchronized (CollectDatabaseProvider.class) {
        if (database == null) {
          database = Room
              .databaseBuilder(context, CollectInfoDatabase.class, "collect.db")
              .build();
        }
      }
    }
    return database.getCollectInfoDao();
  }

}
