/*
 * Declares the Room access methods for collect_table: queryBefore returns the rows whose t is at
 * or before the given time, and insertAll and deleteBefore are marked @Transaction, so each call
 * runs inside a single database transaction.
 */
package cn.lanvabex.lib.collect.db;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import cn.lanvabex.lib.collect.db.bean.CollectInfo;

import java.util.List;

/**
 * @Method：CollectInfoDao
 * @Description：数据库操作
 */
@Dao
public abstract class CollectInfoDao {
    
    /**
     * 获取时间不晚于 currentTime 的信息
     */
    @Query("SELECT * FROM collect_table WHERE t <= :currentTime")
    public abstract List<CollectInfo> queryBefore(long currentTime);
    
    
    /**
     * 插入信息
     *
     * @param collectInfoList 采集数据
     */
    @Transaction
    public boolean insertAll(List<CollectInfo> collectInfoList) {
        throw null;
    }
    
    /**
     * 删除早期数据
     */
    @Transaction
    public void deleteBefore(long limit) {
        throw null;
    }
    
    
}
