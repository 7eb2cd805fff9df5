/*
 * Implements UserDetailDao with Room for the user_details table. It offers an insert, a delete by
 * id, an is_premium update keyed on device_id, and three reads: the row for a device_id, an
 * existence check and a row count. The constructor builds the insert adapter, the delete adapter
 * and the shared update statement once, and every call reuses them. Each write opens a
 * transaction, marks it successful after its statement runs, and ends it in finally, so an
 * exception rolls the write back. Each read binds into a pooled RoomSQLiteQuery and closes the
 * cursor and releases the query in finally. is_premium is stored as 1 or 0, and any non-zero value
 * reads back as true.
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

import com.database.entity.UserDetail;

import java.util.Collections;
import java.util.List;

public final class UserDetailDao_Impl implements UserDetailDao {
  /**
   * Database behind all three statements and every transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDetail> __insertionAdapterOfUserDetail;

  private final EntityDeletionOrUpdateAdapter<UserDetail> __deletionAdapterOfUserDetail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserDetails;

  public UserDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, throw instead of
    // replacing the row. The exception then skips setTransactionSuccessful in addUserDetail, so
    // nothing is written.
    this.__insertionAdapterOfUserDetail = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_details` (`id`,`device_id`,`app_version`,`is_premium`,`date_time`,`updated_date_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text: 1 is id and 6
        // is updated_date_time.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.device_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.device_id);
        }
        if (value.app_version == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.app_version);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        final int _tmp = value.is_premium ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.date_time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date_time);
        }
        if (value.updated_date_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_date_time);
        }
      }
    };
    // Only id is bound, so the other fields of the passed object play no part in the match. A null
    // id binds NULL, and because "id = NULL" is never true in SQL, no row is deleted.
    this.__deletionAdapterOfUserDetail = new EntityDeletionOrUpdateAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Compiled once and shared. Each acquire must be paired with a release, as updateUserDetails
    // does in its finally block.
    this.__preparedStmtOfUpdateUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is is_premium and placeholder 2 is device_id, which is why
        // updateUserDetails binds them in that order.
        final String _query = "Update user_details SET is_premium = ? where device_id =?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addUserDetail(UserDetail userDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row.
      long _result = __insertionAdapterOfUserDetail.insertAndReturnId(userDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without the success mark rolls back the insert.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserDetails(UserDetail userDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this one entity. The affected-row count is discarded.
      __deletionAdapterOfUserDetail.handle(userDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserDetails(String device_id, boolean is_premium) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and handed back in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserDetails.acquire();
    int _argIndex = 1;
    final int _tmp = is_premium ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null device_id binds NULL, which matches no row, so the method returns 0.
    if (device_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, device_id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. If two rows share the device_id, both are updated and
      // the result is 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserDetails.release(_stmt);
    }
  }

  @Override
  public UserDetail getUserByDeviceId(String device_id) {
    final String _sql = "SELECT * FROM user_details where device_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (device_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device_id);
    }
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here rather than yielding a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date_time");
      final UserDetail _result;
      // Only the first matching row is mapped. Any further rows with the same device_id are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserDetail();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.device_id = null;
        } else {
          _result.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _result.app_version = null;
        } else {
          _result.app_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final int _tmp;
        // No null check here: getInt reads the stored integer, and for example 1 gives true while
        // 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _result.is_premium = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _result.date_time = null;
        } else {
          _result.date_time = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _result.updated_date_time = null;
        } else {
          _result.updated_date_time = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
      } else {
        // With no matching row the method returns null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isUserExists(String device_id) {
    // EXISTS yields a single row holding 1 or 0, whatever the number of matches.
    final String _sql = "SELECT EXISTS(SELECT * FROM user_details WHERE device_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (device_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // This branch is reached only if the cursor has no row at all.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM user_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) returns one row, and it holds 0 for an empty table.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
