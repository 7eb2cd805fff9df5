/*
 * Gives callers access to the daily-limit DAO. It reaches the DAO through
 * DatabaseClient.getInstance(mContext).getDatabase() on every call and returns the DAO result
 * unchanged. insertOrUpdatePlan is the only method with logic of its own: it chooses between
 * insert, update and no write.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.DailyLimitDetail;

import util.AppDataUtil;

public class DailyLimitService {
    /**
     * Context passed to DatabaseClient.getInstance on each DAO lookup.
     */
    private Context mContext;

    public DailyLimitService(Context mContext) {
        this.mContext = mContext;
    }

    public DailyLimitDetail fetchDailyLimitById(String order_id){
        DailyLimitDetail dailyLimitDetails = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .dailyLimitDao()
                .getDailyLimitByOrderId(order_id);
        return dailyLimitDetails;
    }

    public long insertDailyLimit(DailyLimitDetail dailyLimitDetails){
        long id = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .dailyLimitDao()
                .addDailyLimitDetails(dailyLimitDetails);

        return id;
    }

    /**
     * The existence check uses the order_id together with AppDataUtil.getCurrentDate(), not a date
     * held in the entity. A row already present for today with isUpdate false returns 0 and writes
     * nothing; with isUpdate true it returns the update result. With no row for today it inserts
     * and returns the new id.
     */
    public long insertOrUpdatePlan(DailyLimitDetail dailyLimitDetails, boolean isUpdate){
        long id = 0;
        if(isDailyLimitExists(dailyLimitDetails.order_id, AppDataUtil.getCurrentDate())){

            if(isUpdate){
                id = updateDailyLimitDetails(dailyLimitDetails);
            }

        }else {
            id = insertDailyLimit(dailyLimitDetails);
        }

        return id;
    }

    public boolean isDailyLimitExists(String order_id, String date){
        boolean isExists = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .dailyLimitDao()
                .isDailyLimitExist(order_id, date);
        return isExists;
    }

    public long updateDailyLimitDetails(DailyLimitDetail dailyLimitDetails){
        long id = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .dailyLimitDao()
                .updateDailyLimitDetails(dailyLimitDetails);
        return id;
    }

    /**
     * The three arguments go to the DAO unchanged, and its result is returned as is.
     */
    public long updateDailyLimitForUsedById(long id, long order_id, boolean isUsed){
        long id_ = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .dailyLimitDao()
                .updateDailyLimitById(id, order_id, isUsed);
        return id_;
    }
}
