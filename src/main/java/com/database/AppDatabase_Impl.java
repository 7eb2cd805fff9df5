/*
 * Concrete Room database. createOpenHelper supplies the SQL that creates and drops the five tables
 * and the hooks run on create and open; createInvalidationTracker lists the same tables for change
 * tracking; clearAllTables empties them. Each DAO accessor builds its implementation on first use
 * by double-checked locking over a volatile field, so all callers share one DAO of each kind. The
 * table and column names in the SQL must match the entities declared in AppDatabase.
 */
package com.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomMasterTable;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.database.dao.UserDetailDao;
import com.database.dao.UserDetailDao_Impl;
import com.database.dao.HistoryDetailDao;
import com.database.dao.HistoryDetailDao_Impl;
import com.database.dao.DailyLimitDao;
import com.database.dao.DailyLimitDao_Impl;
import com.database.dao.PlanDetailDao;
import com.database.dao.PlanDetailDao_Impl;
import com.database.assistant.dao.ChatHistoryDao;
import com.database.assistant.dao.ChatHistoryDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room database of the app in the generated style: the schema of the five entities, the open
 * helper and one lazily made DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built under the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile UserDetailDao _userDetailDao;

  private volatile HistoryDetailDao _historyDetailDao;

  private volatile DailyLimitDao _dailyLimitDao;

  private volatile PlanDetailDao _planDetailDao;

  private volatile ChatHistoryDao _chatHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL columns hold primitive fields, with is_premium stored as INTEGER 0 or 1; the
        // other columns may be null, and every id autoincrements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `app_version` TEXT, `is_premium` INTEGER NOT NULL, `date_time` TEXT, `updated_date_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_id` INTEGER, `user_id` INTEGER, `user_cloud_id` TEXT, `template_id` INTEGER NOT NULL, `thread_id` TEXT, `msg_id` TEXT, `gen_type` TEXT, `history_type` TEXT, `subject` TEXT, `message` TEXT, `sender` TEXT, `created_date` TEXT, `created_time` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_limit_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `created_date` TEXT, `updated_date` TEXT, `created_time` TEXT, `updated_time` TEXT, `is_daily_limit_used` INTEGER NOT NULL, `daily_count_limit` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `order_id` TEXT, `product_id` TEXT, `product_type` TEXT, `total_credit` INTEGER NOT NULL, `available_credit` INTEGER NOT NULL, `is_plan_expired` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_id` INTEGER, `user_cloud_id` TEXT, `template_id` INTEGER NOT NULL, `msg_id` TEXT, `subject` TEXT, `message` TEXT, `sender` TEXT, `created_date` TEXT, `created_time` TEXT, `timestamp` INTEGER NOT NULL)");
        // Room's master table stores the identity hash written just below, which RoomOpenHelper
        // compares with its own when the file is opened again.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("7fd88b39b496b28389233c36948bc077"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops follow creation order; no table declares a foreign key, so the order has no
        // effect.
        _db.execSQL("DROP TABLE IF EXISTS `user_details`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_limit_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `plan_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_history`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs callbacks registered on the database builder, in order, after createAllTables has
        // made the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before builder callbacks
        // run, so those callbacks can already use them.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Any existing schema is accepted; no table or column is compared.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7fd88b39b496b28389233c36948bc077", "7fd88b39b496b28389233c36948bc077");
    // Builds the SQLite helper with the builder's name and factory; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are tracked for changes, so a new table must be added here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_details", "history", "daily_limit_detail", "plan_detail", "chat_history");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread. The deletions share one transaction, so a failure leaves
    // every table as it was.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_details`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `daily_limit_detail`");
      _db.execSQL("DELETE FROM `plan_detail`");
      _db.execSQL("DELETE FROM `chat_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint runs, and then VACUUM shrinks the file
      // when no outer transaction is still open, since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDetailDao userDetailDao() {
    // Fast path without the lock once the DAO exists; the second null check inside synchronized
    // keeps two threads from each building one.
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDao_Impl(this);
        }
        return _userDetailDao;
      }
    }
  }

  @Override
  public HistoryDetailDao historyDetailDao() {
    if (_historyDetailDao != null) {
      return _historyDetailDao;
    } else {
      synchronized(this) {
        if(_historyDetailDao == null) {
          _historyDetailDao = new HistoryDetailDao_Impl(this);
        }
        return _historyDetailDao;
      }
    }
  }

  @Override
  public DailyLimitDao dailyLimitDao() {
    if (_dailyLimitDao != null) {
      return _dailyLimitDao;
    } else {
      synchronized(this) {
        if(_dailyLimitDao == null) {
          _dailyLimitDao = new DailyLimitDao_Impl(this);
        }
        return _dailyLimitDao;
      }
    }
  }

  @Override
  public PlanDetailDao planDetailDao() {
    if (_planDetailDao != null) {
      return _planDetailDao;
    } else {
      synchronized(this) {
        if(_planDetailDao == null) {
          _planDetailDao = new PlanDetailDao_Impl(this);
        }
        return _planDetailDao;
      }
    }
  }

  @Override
  public ChatHistoryDao chatHistoryDao() {
    if (_chatHistoryDao != null) {
      return _chatHistoryDao;
    } else {
      synchronized(this) {
        if(_chatHistoryDao == null) {
          _chatHistoryDao = new ChatHistoryDao_Impl(this);
        }
        return _chatHistoryDao;
      }
    }
  }
}
