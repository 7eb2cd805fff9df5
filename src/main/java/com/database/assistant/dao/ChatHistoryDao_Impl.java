/*
 * Runs the chat-history queries against a RoomDatabase and maps each row to a ChatHistory by
 * column name. The constructor builds the insertion adapter and the shared delete statement once,
 * and every call reuses them. Each write runs inside a transaction, so an error thrown by the
 * statement rolls it back. Each read runs a pooled query, reads every column with null checks for
 * the boxed and String fields, and builds a list sized to the cursor's row count.
 */
package com.database.assistant.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.assistant.entity.ChatHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `chat_history` table, in the generated style: each write in its own transaction,
 * each cursor and statement released in a finally block.
 */
public final class ChatHistoryDao_Impl implements ChatHistoryDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity; positions 1 to 11 follow the column list in
   * createQuery.
   */
  private final EntityInsertionAdapter<ChatHistory> __insertionAdapterOfChatHistory;

  /**
   * One compiled DELETE reused across calls; each call must acquire it and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatHistory;

  public ChatHistoryDao_Impl(RoomDatabase __db) {
    // Keeps the database for transactions and queries; the adapters below compile their SQL
    // against it.
    this.__db = __db;
    this.__insertionAdapterOfChatHistory = new EntityInsertionAdapter<ChatHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id that already exists, fail the insert
        // with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `chat_history` (`id`,`session_id`,`user_cloud_id`,`template_id`,`msg_id`,`subject`,`message`,`sender`,`created_date`,`created_time`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
        // A null id binds NULL, so SQLite assigns the next row id to the integer primary key; an
        // id that is set is written as given.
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
        if (value.user_cloud_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.user_cloud_id);
        }
        // template_id and timestamp are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(4, value.template_id);
        if (value.msg_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.msg_id);
        }
        if (value.subject == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subject);
        }
        if (value.message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.message);
        }
        if (value.sender == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sender);
        }
        if (value.created_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.created_date);
        }
        if (value.created_time == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.created_time);
        }
        stmt.bindLong(11, value.timestamp);
      }
    };
    // The DELETE takes no arguments, so the acquired statement is executed as it is.
    this.__preparedStmtOfDeleteAllChatHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_history";
        return _query;
      }
    };
  }

  /**
   * The entity uses no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addChatHistory(final ChatHistory chatHistory) {
    // Guards against calling this blocking method inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfChatHistory.insertAndReturnId(chatHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatHistory> getChatHistoryBySession(final long session_id) {
    // Example: rows with (id, timestamp) of (1,5), (2,5) and (3,3) come back in the order 3, 1, 2.
    final String _sql = "SELECT * FROM chat_history WHERE session_id=? ORDER BY timestamp, id";
    // Takes a pooled query object with one argument slot; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, session_id);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up once by name, so the mapping holds whatever column order
      // SELECT * returns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presizing the list to the row count avoids regrowth; with no rows the empty list is
      // returned.
      final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatHistory _item;
        _item = new ChatHistory();
        // Boxed and String fields check isNull first, so a NULL column maps to a null field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.session_id = null;
        } else {
          _item.session_id = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
          _item.user_cloud_id = null;
        } else {
          _item.user_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
        }
        // template_id is read without a null check because the field is a primitive int.
        _item.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msg_id = null;
        } else {
          _item.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _item.sender = null;
        } else {
          _item.sender = _cursor.getString(_cursorIndexOfSender);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.created_date = null;
        } else {
          _item.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.created_time = null;
        } else {
          _item.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on success and on error alike, so both are
      // freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatHistory> getAllChatHistory() {
    // Same mapping as the session query, but with no arguments and no ORDER BY, so SQLite decides
    // the row order.
    final String _sql = "SELECT * FROM chat_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatHistory _item;
        _item = new ChatHistory();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.session_id = null;
        } else {
          _item.session_id = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
          _item.user_cloud_id = null;
        } else {
          _item.user_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
        }
        _item.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msg_id = null;
        } else {
          _item.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _item.sender = null;
        } else {
          _item.sender = _cursor.getString(_cursorIndexOfSender);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.created_date = null;
        } else {
          _item.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.created_time = null;
        } else {
          _item.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllChatHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it goes back
    // to Room even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatHistory.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped, since the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChatHistory.release(_stmt);
    }
  }
}
