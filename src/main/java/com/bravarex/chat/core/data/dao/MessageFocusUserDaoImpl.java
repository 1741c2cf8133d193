/*
 * Records focus entries, each a logId, a uid and a datetime, in the message_focus_user table.
 * Inserts go through one INSERT OR IGNORE adapter inside a transaction. Reads bind their arguments
 * on the caller's thread, run through CoroutinesRoom with a cancellation signal and release the
 * query in a finally block. hasFocused hands this DAO to the interface's default implementation.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.FocusUser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MessageFocusUserDaoImpl implements FocusUserDao {
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertMessage call.
   */
  public final EntityInsertionAdapter<FocusUser> insertAdapter;

  public MessageFocusUserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<FocusUser>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row when a new one violates a unique constraint, dropping
        // the new row without an error instead of replacing the old one.
        return "INSERT OR IGNORE INTO `message_focus_user` (`logId`,`uid`,`datetime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusUser value) {
        // logId and datetime are bound as integers without null checks; only uid can be bound as
        // NULL.
        stmt.bindLong(1, value.getLogId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getDatetime());
      }
    };
  }

  @Override
  public Object insertMessage(final FocusUser focusUser, Continuation<? super Unit> continuation) {
    // A throwing insert ends the transaction without marking it successful, so nothing is
    // committed.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(focusUser);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object hasFocused(final long logId, final String uid,
      Continuation<? super Boolean> continuation) {
    // Delegates to the interface's default body, passing this DAO so that body can call back into
    // the queries here.
    return FocusUserDao.DefaultImpls.hasFocused(MessageFocusUserDaoImpl.this, logId, uid, continuation);
  }

  @Override
  public Object getFocusList(final long logId, Continuation<? super List<FocusUser>> continuation) {
    // Newest first: entries with datetime 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM message_focus_user WHERE logId=? ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FocusUser>>() {
      @Override
      public List<FocusUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          // Pre-sized to the row count; a logId with no rows gives an empty list, never null.
          final List<FocusUser> _result = new ArrayList<FocusUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FocusUser _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _item = new FocusUser(_tmpLogId,_tmpUid,_tmpDatetime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public Object countFocused(final long logId, final String uid,
      Continuation<? super Integer> continuation) {
    // count(datetime) counts only rows whose datetime is not NULL.
    final String _sql = "SELECT count(datetime) FROM message_focus_user WHERE logId=? AND uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    _argIndex = 2;
    // A null uid binds NULL, and uid=NULL never matches, so the count is then 0.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query returns one row, so the first row holds the count, for example 2
          // when this uid has two entries for the log.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
