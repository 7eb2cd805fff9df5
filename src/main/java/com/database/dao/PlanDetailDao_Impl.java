/*
 * Carries out PlanDetailDao against plan_detail through one RoomDatabase. Writes go through an
 * insertion adapter, an update adapter or one of two shared update statements. Each write runs
 * inside a transaction that is marked successful only after the statement returns, so a thrown
 * error rolls it back. The four reads bind their arguments to a pooled query, map at most the
 * first cursor row onto a new PlanDetail, and return null when no row matches. Cursors, pooled
 * queries and shared statements are handed back in finally blocks, whether the call succeeds or
 * throws.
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

import com.database.entity.PlanDetail;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `plan_detail` table, in the generated style: each write in its own transaction,
 * each cursor and statement released in a finally block.
 */
public final class PlanDetailDao_Impl implements PlanDetailDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the eight-column INSERT used by addPlan.
   */
  private final EntityInsertionAdapter<PlanDetail> __insertionAdapterOfPlanDetail;

  /**
   * Builds and binds the full-row UPDATE used by updatePlanDetails, keyed on the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<PlanDetail> __updateAdapterOfPlanDetail;

  /**
   * Compiled once and reused by updatePlanExpires; each acquire must be paired with a release so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanExpires;

  /**
   * Same reuse rule as above, for updatePlanExpiresById.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanExpiresById;

  /**
   * No SQL runs here; the adapters and shared statements are only created.
   */
  public PlanDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL, and bind fills its eight parameters from one PlanDetail.
    this.__insertionAdapterOfPlanDetail = new EntityInsertionAdapter<PlanDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict fails this statement with an exception, and
        // addPlan's transaction then rolls back.
        return "INSERT OR ABORT INTO `plan_detail` (`id`,`user_id`,`order_id`,`product_id`,`product_type`,`total_credit`,`available_credit`,`is_plan_expired`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanDetail value) {
        // A null id binds NULL, which lets SQLite pick a new key for the integer primary key; an
        // id that is already set is inserted as given.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.user_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.order_id);
        }
        if (value.product_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.product_id);
        }
        if (value.product_type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_type);
        }
        // Parameter numbers follow the column list above; the credits are primitives and are
        // always bound as numbers.
        stmt.bindLong(6, value.total_credit);
        stmt.bindLong(7, value.available_credit);
        // The boolean is stored as 1 or 0, since SQLite has no boolean type.
        final int _tmp_8 = value.is_plan_expired ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
      }
    };
    // Same binding as the insert, plus the WHERE parameter.
    this.__updateAdapterOfPlanDetail = new EntityDeletionOrUpdateAdapter<PlanDetail>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, the id included, and the ninth parameter selects the row by
        // the object's id.
        return "UPDATE OR ABORT `plan_detail` SET `id` = ?,`user_id` = ?,`order_id` = ?,`product_id` = ?,`product_type` = ?,`total_credit` = ?,`available_credit` = ?,`is_plan_expired` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.user_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.order_id);
        }
        if (value.product_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.product_id);
        }
        if (value.product_type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_type);
        }
        stmt.bindLong(6, value.total_credit);
        stmt.bindLong(7, value.available_credit);
        final int _tmp_8 = value.is_plan_expired ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        // With a null id the WHERE compares against NULL, which matches no row, so the update
        // changes nothing and reports 0.
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.id);
        }
      }
    };
    // Shared statements take no entity; their callers bind each parameter themselves.
    this.__preparedStmtOfUpdatePlanExpires = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updatePlanExpires binds parameters 1 to 4 in this order.
        final String _query = "UPDATE plan_detail SET is_plan_expired=?, available_credit=? WHERE user_id=? AND product_type=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlanExpiresById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updatePlanExpiresById binds parameters 1 to 3 in this order.
        final String _query = "UPDATE plan_detail SET is_plan_expired=?, available_credit=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every field maps to a built-in SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addPlan(final PlanDetail planDetail) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id, e.g. 7 when the id was left null and 6 is the highest key ever
      // used.
      final long _result = __insertionAdapterOfPlanDetail.insertAndReturnId(planDetail);
      // Reached only after the insert returns; if the insert throws, endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlanDetail getLatestPlan(final long user_id) {
    // Same query text as the interface, with the named parameter replaced by ?.
    final String _sql = "SELECT * FROM plan_detail WHERE user_id=? ORDER BY id DESC LIMIT 1";
    // Takes a query object from Room's pool with room for one argument; it must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are numbered from 1.
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final PlanDetail _result;
      // moveToFirst is false on an empty result, and the method then returns null.
      if(_cursor.moveToFirst()) {
        // A fresh object is built on each call, so callers can change it without touching the
        // table until they write it back.
        _result = new PlanDetail();
        // Nullable columns are checked before reading, so a NULL stays null instead of becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        // Credits are read as ints with no null check, matching the primitive fields.
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        // Any nonzero stored value counts as expired.
        _result.is_plan_expired = _cursor.getInt(_cursorIndexOfIsPlanExpired) != 0;
      } else {
        _result = null;
      }
      // The mapped object does not depend on the cursor, so it stays usable after the close below.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws, which returns the
      // query object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlanDetail getPlanByOrderId(final String order_id) {
    final String _sql = "SELECT * FROM plan_detail WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order id binds NULL; order_id = NULL matches no row, so the method then returns null.
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final PlanDetail _result;
      // If several rows share the order id, only the first row the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PlanDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        _result.is_plan_expired = _cursor.getInt(_cursorIndexOfIsPlanExpired) != 0;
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
  public PlanDetail getPlanById(final long id) {
    final String _sql = "SELECT * FROM plan_detail WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Matches the primary key, so at most one row can match.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final PlanDetail _result;
      if(_cursor.moveToFirst()) {
        _result = new PlanDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        _result.is_plan_expired = _cursor.getInt(_cursorIndexOfIsPlanExpired) != 0;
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
  public PlanDetail getLatestPlanByType(final long user_id, final String product_type) {
    // The highest id wins, e.g. rows 4 and 11 of that user and type give row 11.
    final String _sql = "SELECT * FROM plan_detail WHERE user_id=? AND product_type=? ORDER BY id DESC LIMIT 1";
    // Two argument slots: the user id at 1 and the product type at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null type binds NULL, which no row can equal, so the result is null.
    if (product_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final PlanDetail _result;
      if(_cursor.moveToFirst()) {
        _result = new PlanDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        _result.is_plan_expired = _cursor.getInt(_cursorIndexOfIsPlanExpired) != 0;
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
  public int updatePlanDetails(final PlanDetail planDetail) {
    __db.assertNotSuspendingTransaction();
    // handle returns the number of rows changed: 1 when the id exists, 0 otherwise.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPlanDetail.handle(planDetail);
      // Reached only if handle returns, so a thrown error rolls the update back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePlanExpires(final boolean is_plan_expired, final int available_credit, final long user_id, final String product_type) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after the transaction ends, in that
    // order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanExpires.acquire();
    int _argIndex = 1;
    // Bound as 1 or 0 to match how the adapters store the flag.
    final int _tmp1 = is_plan_expired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, available_credit);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 4;
    // A null type binds NULL, which matches no row, so nothing changes and 0 is returned.
    if (product_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, product_type);
    }
    // Begins only after all four parameters are bound, so the transaction covers just the execute.
    __db.beginTransaction();
    try {
      // Counts every matching row, e.g. 3 when the user holds three plans of this type.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement so the next call can reuse it.
      __preparedStmtOfUpdatePlanExpires.release(_stmt);
    }
  }

  @Override
  public int updatePlanExpiresById(final boolean is_plan_expired, final int available_credit, final long id) {
    // Same guard as in addPlan.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanExpiresById.acquire();
    int _argIndex = 1;
    final int _tmp1 = is_plan_expired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, available_credit);
    _argIndex = 3;
    // Matches the primary key, so the result is 1 or 0.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse after the transaction has ended.
      __preparedStmtOfUpdatePlanExpiresById.release(_stmt);
    }
  }
}
