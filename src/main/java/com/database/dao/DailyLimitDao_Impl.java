/*
 * Runs the daily-limit queries against a RoomDatabase: a lookup of the newest row by order id, an
 * existence check by order and date, an insert, a whole-entity update and a flag update by id.
 * Writes use adapters or a shared statement built once in the constructor. Each write runs inside
 * a transaction that rolls back if the statement throws. Reads use a pooled query, and a finally
 * block closes the cursor and releases the query.
 */
package com.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.entity.DailyLimitDetail;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `daily_limit_detail` table, in the generated style: each write in its own transaction,
 * each cursor and statement released in a finally block.
 */
public final class DailyLimitDao_Impl implements DailyLimitDao {
  private final RoomDatabase __db;

  /**
   * Binds the eight columns in createQuery order; a null id lets SQLite assign the row id.
   */
  private final EntityInsertionAdapter<DailyLimitDetail> __insertionAdapterOfDailyLimitDetail;

  /**
   * Writes every column of one entity, matched by its id.
   */
  private final EntityDeletionOrUpdateAdapter<DailyLimitDetail> __updateAdapterOfDailyLimitDetail;

  /**
   * Shared compiled statement for the flag update, acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDailyLimitById;

  public DailyLimitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLimitDetail = new EntityInsertionAdapter<DailyLimitDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `daily_limit_detail` (`id`,`order_id`,`created_date`,`updated_date`,`created_time`,`updated_time`,`is_daily_limit_used`,`daily_count_limit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLimitDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_id);
        }
        if (value.created_date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_date);
        }
        if (value.updated_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updated_date);
        }
        if (value.created_time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_time);
        }
        if (value.updated_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_time);
        }
        // The flag is stored as 1 for true and 0 for false; the read side turns any nonzero value
        // back into true.
        final int _tmp_7 = value.is_daily_limit_used ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        stmt.bindLong(8, value.daily_count_limit);
      }
    };
    this.__updateAdapterOfDailyLimitDetail = new EntityDeletionOrUpdateAdapter<DailyLimitDetail>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value at position 1 and as the WHERE key at position
        // 9, so the row keeps its id.
        return "UPDATE OR ABORT `daily_limit_detail` SET `id` = ?,`order_id` = ?,`created_date` = ?,`updated_date` = ?,`created_time` = ?,`updated_time` = ?,`is_daily_limit_used` = ?,`daily_count_limit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLimitDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_id);
        }
        if (value.created_date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_date);
        }
        if (value.updated_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updated_date);
        }
        if (value.created_time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_time);
        }
        if (value.updated_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_time);
        }
        final int _tmp_7 = value.is_daily_limit_used ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        stmt.bindLong(8, value.daily_count_limit);
        // With a null id the WHERE compares to NULL, which matches no row, so the update changes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateDailyLimitById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_limit_detail SET is_daily_limit_used=? WHERE id=? AND order_id=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because booleans and strings map directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DailyLimitDetail getDailyLimitByOrderId(final String order_id) {
    // Example: rows with ids 4 and 7 for the same order return the row with id 7.
    final String _sql = "SELECT * FROM daily_limit_detail WHERE order_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order id binds NULL, and order_id = NULL is never true in SQL, so the lookup then
    // returns null.
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    // Guards against calling this blocking query inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final int _cursorIndexOfIsDailyLimitUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily_limit_used");
      final int _cursorIndexOfDailyCountLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count_limit");
      final DailyLimitDetail _result;
      // LIMIT 1 leaves at most one row; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new DailyLimitDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _result.created_date = null;
        } else {
          _result.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _result.updated_date = null;
        } else {
          _result.updated_date = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _result.created_time = null;
        } else {
          _result.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _result.updated_time = null;
        } else {
          _result.updated_time = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        _result.is_daily_limit_used = _cursor.getInt(_cursorIndexOfIsDailyLimitUsed) != 0;
        _result.daily_count_limit = _cursor.getInt(_cursorIndexOfDailyCountLimit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long addDailyLimitDetails(final DailyLimitDetail dailyLimitDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A thrown insert skips setTransactionSuccessful, so endTransaction
      // rolls it back.
      final long _result = __insertionAdapterOfDailyLimitDetail.insertAndReturnId(dailyLimitDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isDailyLimitExist(final String order_id, final String date) {
    // EXISTS yields one row holding 0 or 1, so the result sits in the column at index 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM daily_limit_detail WHERE order_id=? AND created_date=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The date is compared as an exact string with created_date, so both sides must use the same
      // format.
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // Reached only if no row comes back, and counted as not existing.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateDailyLimitDetails(final DailyLimitDetail dailyLimitDetail) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id matches a row, 0 otherwise.
      _total +=__updateAdapterOfDailyLimitDetail.handle(dailyLimitDetail);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLimitById(final long id, final long order_id, final boolean isUsed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDailyLimitById.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order: the flag as 1 or 0, then the id, then the order id.
    final int _tmp1 = isUsed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, order_id);
    __db.beginTransaction();
    try {
      // Returns how many rows matched both the id and the order id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to Room after the transaction ends, on success or error.
      __preparedStmtOfUpdateDailyLimitById.release(_stmt);
    }
  }
}
