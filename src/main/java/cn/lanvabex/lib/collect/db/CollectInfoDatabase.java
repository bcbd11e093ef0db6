/*
 * Defines the Room database that holds the CollectInfo entity at schema version 1 and exposes its
 * one DAO through getCollectInfoDao.
 */
package cn.lanvabex.lib.collect.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.lanvabex.lib.collect.db.bean.CollectInfo;

/**
 * @Method：CollectInfoDatabase
 * @Description：统计信息数据库
 */
@Database(entities = {CollectInfo.class}, version = 1, exportSchema = false)
public abstract class CollectInfoDatabase extends RoomDatabase {
    
    public abstract CollectInfoDao getCollectInfoDao();
}
