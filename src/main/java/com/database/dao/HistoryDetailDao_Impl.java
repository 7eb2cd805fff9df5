/*
 * Implements the history data-access interface on top of a RoomDatabase, reading and writing
 * HistoryDetails rows in the `history` table. The constructor builds one adapter or reusable
 * statement per write operation. The public methods then drive those objects inside a database
 * transaction, or run a one-off query and map each cursor row back into a HistoryDetails. Every
 * mapping, whether binding or reading, uses the same fixed order of fifteen columns, from `id`
 * through `timestamp`. Object-typed fields are checked for null, while `template_id` and
 * `timestamp` are bound and read as plain numbers.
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

import com.database.entity.HistoryDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method begins with assertNotSuspendingTransaction, so none may be called while a
 * suspending transaction is open on this database.
 */
public final class HistoryDetailDao_Impl implements HistoryDetailDao {
  /**
   * The single database that all adapters, shared statements and queries below run against;
   * transactions begun here cover their statements.
   */
  private final RoomDatabase __db;

  /**
   * Turns a HistoryDetails into one INSERT; used only by addHistory.
   */
  private final EntityInsertionAdapter<HistoryDetails> __insertionAdapterOfHistoryDetails;

  /**
   * Deletes by primary key alone, so only the `id` of the passed object matters for matching.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryDetails> __deletionAdapterOfHistoryDetails;

  /**
   * Rewrites every column of the row whose `id` equals the object's `id`.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryDetails> __updateAdapterOfHistoryDetails;

  /**
   * Message-only update reused across calls; each call must acquire it and release it afterwards,
   * or it cannot be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHistoryById;

  /**
   * Unconditional delete statement, shared in the same acquire/release way as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  /**
   * Nothing is executed here; the adapters and statements only hold the database and build their
   * SQL and statements when first used.
   */
  public HistoryDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDetails = new EntityInsertionAdapter<HistoryDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail this statement with
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `history` (`id`,`session_id`,`user_id`,`user_cloud_id`,`template_id`,`thread_id`,`msg_id`,`gen_type`,`history_type`,`subject`,`message`,`sender`,`created_date`,`created_time`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
        // Parameter positions are 1-based and must match the column list in createQuery exactly; a
        // nullable field that is null is bound as SQL NULL rather than skipped, so position
        // numbering never shifts.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.session_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.session_id);
        }
        if (value.user_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.user_id);
        }
        if (value.user_cloud_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user_cloud_id);
        }
        // `template_id` has no null branch and is always bound as a number.
        stmt.bindLong(5, value.template_id);
        if (value.thread_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.thread_id);
        }
        if (value.msg_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msg_id);
        }
        if (value.gen_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gen_type);
        }
        if (value.history_type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.history_type);
        }
        if (value.subject == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subject);
        }
        if (value.message == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.message);
        }
        if (value.sender == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sender);
        }
        if (value.created_date == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.created_date);
        }
        if (value.created_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.created_time);
        }
        // `timestamp` is likewise always bound, with no null branch.
        stmt.bindLong(15, value.timestamp);
      }
    };
    this.__deletionAdapterOfHistoryDetails = new EntityDeletionOrUpdateAdapter<HistoryDetails>(__db) {
      @Override
      public String createQuery() {
        // A row is chosen only by its `id`, so other fields on the passed object may differ from
        // the stored row.
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an object
        // without an id removes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfHistoryDetails = new EntityDeletionOrUpdateAdapter<HistoryDetails>(__db) {
      @Override
      public String createQuery() {
        // The 15 SET values keep the insert order, and a 16th parameter feeds the WHERE clause;
        // setting `id` to its own value leaves the key unchanged.
        return "UPDATE OR ABORT `history` SET `id` = ?,`session_id` = ?,`user_id` = ?,`user_cloud_id` = ?,`template_id` = ?,`thread_id` = ?,`msg_id` = ?,`gen_type` = ?,`history_type` = ?,`subject` = ?,`message` = ?,`sender` = ?,`created_date` = ?,`created_time` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.session_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.session_id);
        }
        if (value.user_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.user_id);
        }
        if (value.user_cloud_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user_cloud_id);
        }
        stmt.bindLong(5, value.template_id);
        if (value.thread_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.thread_id);
        }
        if (value.msg_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msg_id);
        }
        if (value.gen_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gen_type);
        }
        if (value.history_type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.history_type);
        }
        if (value.subject == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subject);
        }
        if (value.message == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.message);
        }
        if (value.sender == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sender);
        }
        if (value.created_date == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.created_date);
        }
        if (value.created_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.created_time);
        }
        stmt.bindLong(15, value.timestamp);
        // Position 16 repeats the id for the WHERE clause; with a null id no row matches, and
        // handle reports 0 rows.
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateHistoryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new message and placeholder 2 is the row id, matching the bind
        // order in updateHistoryById.
        final String _query = "Update history SET message=?  where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list here means no type converters are needed; every field maps straight to a
    // SQLite integer or text column.
    return Collections.emptyList();
  }

  @Override
  public long addHistory(final HistoryDetails history) {
    // Checked before the transaction opens, so a bad call fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID that SQLite gives the new row, which the caller can use later as the
      // `id` in updates and deletes.
      final long _result = __insertionAdapterOfHistoryDetails.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, setTransactionSuccessful was never reached, so ending the transaction
      // here rolls back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, so the
    // shared statement is never handed to another call mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens even on failure, so a failed delete does not block later calls from
      // reusing the statement.
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void deleteHistory(final HistoryDetails item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored; an object with no matching row is deleted
      // silently with no error.
      __deletionAdapterOfHistoryDetails.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryDetails> getAllHistory() {
    final String _sql = "SELECT * FROM history";
    // Zero bind arguments, since the query has no placeholders; the pooled statement is returned
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once before the loop rather than per row, and a
      // missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfGenType = CursorUtil.getColumnIndexOrThrow(_cursor, "gen_type");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<HistoryDetails> _result = new ArrayList<HistoryDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryDetails _item;
        _item = new HistoryDetails();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id =_tmpId;
        final Long _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _item.session_id =_tmpSession_id;
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.user_id =_tmpUser_id;
        final String _tmpUser_cloud_id;
        if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
          _tmpUser_cloud_id = null;
        } else {
          _tmpUser_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
        }
        _item.user_cloud_id =_tmpUser_cloud_id;
        // `template_id` is read with getInt and `timestamp` with getLong, with no null check,
        // unlike the other columns.
        _item.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        final String _tmpThread_id;
        if (_cursor.isNull(_cursorIndexOfThreadId)) {
          _tmpThread_id = null;
        } else {
          _tmpThread_id = _cursor.getString(_cursorIndexOfThreadId);
        }
        _item.thread_id =_tmpThread_id;
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.msg_id =_tmpMsg_id;
        final String _tmpGen_type;
        if (_cursor.isNull(_cursorIndexOfGenType)) {
          _tmpGen_type = null;
        } else {
          _tmpGen_type = _cursor.getString(_cursorIndexOfGenType);
        }
        _item.gen_type =_tmpGen_type;
        final String _tmpHistory_type;
        if (_cursor.isNull(_cursorIndexOfHistoryType)) {
          _tmpHistory_type = null;
        } else {
          _tmpHistory_type = _cursor.getString(_cursorIndexOfHistoryType);
        }
        _item.history_type =_tmpHistory_type;
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.subject =_tmpSubject;
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.message =_tmpMessage;
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.sender =_tmpSender;
        final String _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.created_date =_tmpCreated_date;
        final String _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.created_time =_tmpCreated_time;
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryDetails getLatestHistory() {
    // Picks the row with the largest id, not the newest timestamp; for ids 3, 7 and 5 the row with
    // id 7 is returned.
    final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfGenType = CursorUtil.getColumnIndexOrThrow(_cursor, "gen_type");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final HistoryDetails _result;
      // moveToFirst is false only when the table is empty, which is the one case that returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new HistoryDetails();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id =_tmpId;
        final Long _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _result.session_id =_tmpSession_id;
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.user_id =_tmpUser_id;
        final String _tmpUser_cloud_id;
        if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
          _tmpUser_cloud_id = null;
        } else {
          _tmpUser_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
        }
        _result.user_cloud_id =_tmpUser_cloud_id;
        _result.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        final String _tmpThread_id;
        if (_cursor.isNull(_cursorIndexOfThreadId)) {
          _tmpThread_id = null;
        } else {
          _tmpThread_id = _cursor.getString(_cursorIndexOfThreadId);
        }
        _result.thread_id =_tmpThread_id;
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.msg_id =_tmpMsg_id;
        final String _tmpGen_type;
        if (_cursor.isNull(_cursorIndexOfGenType)) {
          _tmpGen_type = null;
        } else {
          _tmpGen_type = _cursor.getString(_cursorIndexOfGenType);
        }
        _result.gen_type =_tmpGen_type;
        final String _tmpHistory_type;
        if (_cursor.isNull(_cursorIndexOfHistoryType)) {
          _tmpHistory_type = null;
        } else {
          _tmpHistory_type = _cursor.getString(_cursorIndexOfHistoryType);
        }
        _result.history_type =_tmpHistory_type;
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result.subject =_tmpSubject;
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.message =_tmpMessage;
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _result.sender =_tmpSender;
        final String _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _result.created_date =_tmpCreated_date;
        final String _tmpCreated_time;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreated_time = null;
        } else {
          _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.created_time =_tmpCreated_time;
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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
  public int updateHistoryDetails(final HistoryDetails item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows changed; for one item this is 1 when a row with that id
      // exists and 0 otherwise.
      _total +=__updateAdapterOfHistoryDetails.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateHistoryById(final long id, final String Message) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistoryById.acquire();
    int _argIndex = 1;
    // A null message is bound as NULL, which clears the stored message instead of leaving it
    // untouched.
    if (Message == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Message);
    }
    _argIndex = 2;
    // The id fills placeholder 2; for id 42 and "hi", the row with id 42 gets message "hi" and the
    // call returns 1, or 0 if no such row exists.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHistoryById.release(_stmt);
    }
  }

  @Override
  public boolean isHistoryExists(final long session_id) {
    // EXISTS always yields exactly one row holding 1 or 0, so the database can stop at the first
    // matching row instead of counting them all.
    final String _sql = "SELECT EXISTS(SELECT * FROM history WHERE session_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      // The false branch is only a fallback, since the EXISTS query always returns a row.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as found; for session_id 5 with two matching rows EXISTS gives
        // 1, so the result is true.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
