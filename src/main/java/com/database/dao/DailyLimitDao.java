/*
 * Room queries on daily_limit_detail, whose rows link an order id to a creation date, with one
 * insert and two forms of update.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.DailyLimitDetail;

@Dao
public interface DailyLimitDao {
    /**
     * Of several rows for one order, the one with the highest id is returned, or null when none
     * exist.
     */
    @Query("SELECT * FROM daily_limit_detail WHERE order_id=:order_id ORDER BY id DESC LIMIT 1")
    DailyLimitDetail getDailyLimitByOrderId(String order_id);

    @Insert
    long addDailyLimitDetails(DailyLimitDetail dailyLimitDetail);

    @Query("SELECT EXISTS(SELECT * FROM daily_limit_detail WHERE order_id=:order_id AND created_date=:date)")
    boolean isDailyLimitExist(String order_id, String date);

    @Update
    int updateDailyLimitDetails(DailyLimitDetail dailyLimitDetail);

    @Query("UPDATE daily_limit_detail SET is_daily_limit_used=:isUsed WHERE id=:id AND order_id=:order_id")
    int updateDailyLimitById(long id, long order_id, boolean isUsed);
}
