/*
 * Implements message search storage: the saved search keywords in search_history, watched as
 * LiveData newest first, and a full-text search over chat_message through the chat_message_fts
 * index. Reads run through CoroutinesRoom or the invalidation tracker. The three history writes
 * share one private helper that runs raw SQL inside a transaction. Message rows become ChatMessage
 * objects through MessageDaoImpl.readChatMessages, which uses this class's MessageConverter.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.data.ChatMessage;
import app.chat.data.SearchHistory;
import dao.ChatMessageSearchDao;
import data.converter.MessageConverter;
import kotlin.coroutines.Continuation;

/** ChatMessageSearchDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageSearchDaoImpl implements ChatMessageSearchDao {
  private final RoomDatabase __db;

  private final MessageConverter __messageConverter = new MessageConverter();

  public ChatMessageSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<SearchHistory>> getAll() {
    final String _sql = "SELECT * FROM search_history ORDER BY searchTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever search_history changes, so saving, deleting or clearing
    // history refreshes every observer without further calls.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SearchHistory(_cursor.getString(_cursorIndexOfKeywords), _cursor.getLong(_cursorIndexOfSearchTime)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for the LiveData's whole life because each invalidation runs it
      // again; it is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object searchMessages(final String keywords, final Continuation<? super List<ChatMessage>> $completion) {
    // Each full-text hit is joined back to its message by chat_message.rowid =
    // chat_message_fts.docid, so index rows must share the message rows' rowids. keywords is
    // passed to MATCH as full-text query syntax, not as a LIKE pattern.
    final String _sql = "SELECT chat_message.* FROM chat_message JOIN chat_message_fts ON chat_message.rowid = chat_message_fts.docid WHERE chat_message_fts MATCH ? ORDER BY chat_message.datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, keywords);
    // Cancelling the calling coroutine also cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return MessageDaoImpl.readChatMessages(_cursor, __messageConverter);
        } finally {
          _cursor.close();
          // The statement is released after this single run, unlike the LiveData query above.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveHistory(final SearchHistory history, final Continuation<? super kotlin.Unit> $completion) {
    // When the new row conflicts with an existing row on a key or unique column, the old row is
    // replaced instead of duplicated.
    return write("INSERT OR REPLACE INTO search_history (keywords, searchTime) VALUES (?, ?)", new Object[]{history.getKeywords(), history.getSearchTime()}, $completion);
  }

  @Override
  public Object deleteHistory(final SearchHistory history, final Continuation<? super kotlin.Unit> $completion) {
    // Only keywords is matched, so the searchTime of the passed history plays no part.
    return write("DELETE FROM search_history WHERE keywords = ?", new Object[]{history.getKeywords()}, $completion);
  }

  @Override
  public Object clearHistory(final Continuation<? super kotlin.Unit> $completion) {
    return write("DELETE FROM search_history", new Object[0], $completion);
  }

  // execSQL binds args by position. The transaction ends in finally, so a failing statement rolls
  // back and its exception reaches the caller's coroutine.
  private Object write(final String sql, final Object[] args, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          __db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
    }, $completion);
  }
}
