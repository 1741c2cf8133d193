/*
 * Records the server's answer for a sent message in chat_message. updateLogInfo binds logId,
 * datetime and state onto one shared statement keyed by msgId, runs it inside a Room transaction,
 * and returns how many rows changed.
 */
package com.bravarex.chat.core.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** MessageDao2's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao2Impl implements MessageDao2 {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogInfo;

  public MessageDao2Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message SET logId=?, datetime=?, state=? WHERE msgId=?";
      }
    };
  }

  @Override
  public Object updateLogInfo(final String msgId, final long logId, final long datetime, final int state,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The acquired statement is handed back in the outer finally, so it is released even when
        // the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogInfo.acquire();
        _stmt.bindLong(1, logId);
        _stmt.bindLong(2, datetime);
        _stmt.bindLong(3, state);
        // msgId fills the last placeholder, the one in the WHERE clause, after the three SET
        // values.
        _stmt.bindString(4, msgId);
        try {
          __db.beginTransaction();
          try {
            // A count of 0 means no stored message had this msgId.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLogInfo.release(_stmt);
        }
      }
    }, $completion);
  }
}
