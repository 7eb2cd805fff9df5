/*
 * Declares the Room database over five entity tables at schema version 1, without schema export,
 * with one DAO accessor per table; AppDatabase_Impl implements it.
 */
package com.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.database.assistant.dao.ChatHistoryDao;
import com.database.assistant.entity.ChatHistory;
import com.database.dao.DailyLimitDao;
import com.database.dao.HistoryDetailDao;
import com.database.dao.PlanDetailDao;
import com.database.dao.UserDetailDao;
import com.database.entity.DailyLimitDetail;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

/**
 * Raising the version needs a migration, or a destructive fallback, when the database is built.
 */
@Database(entities = {UserDetail.class, HistoryDetails.class, DailyLimitDetail.class, PlanDetail.class, ChatHistory.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDetailDao userDetailDao();

    public abstract HistoryDetailDao historyDetailDao();

    public abstract DailyLimitDao dailyLimitDao();

    public abstract PlanDetailDao planDetailDao();

    public abstract ChatHistoryDao chatHistoryDao();
}
