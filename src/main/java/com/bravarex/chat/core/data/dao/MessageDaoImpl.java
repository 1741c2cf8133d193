/*
 * Reads and writes chat_message rows and keeps recent_session previews in step with them. Writes
 * acquire a shared statement or the insertion adapter, bind arguments by position, and run inside
 * a begin, setSuccessful, end transaction through CoroutinesRoom. Statements that take an id list
 * are built on each call, because their placeholder count follows the input size. Every read
 * builds a RoomSQLiteQuery and hands it to queryMessages, which turns the cursor into ChatMessage
 * objects through readChatMessages.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.data.ChatMessage;
import dao.MessageDao;
import data.converter.MessageConverter;
import entity.Conversation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import message.MessageContent;
import message.MessageSource;

/**
 * MessageDao's implementation, written as Room's compiler generates it (MessageConverter for msg and
 * source).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  private final RoomDatabase __db;

  // Writes whole messages with INSERT OR REPLACE, so a message that clashes on a unique key
  // replaces the stored row; the binding is delegated to bindChatMessage.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // One converter instance serves both directions: contentToJson and serverToJson when binding,
  // parseMessageContent and parseServer when reading.
  private final MessageConverter __messageConverter = new MessageConverter();

  // Creates a recent_session row with unread 0, beAt 0, atMessages '[]', a NULL draft and blank
  // last-message fields except msg_msg. INSERT OR IGNORE leaves untouched any existing row that
  // clashes on a unique key.
  private final SharedSQLiteStatement __preparedStmtOfInsertSessionIfAbsent;

  // Every expression in this UPDATE reads the row as it was before the statement, so replacing
  // msg_datetime partway through the list does not change the later CASE tests. Each msg_ column
  // takes the new value only when the stored msg_datetime is not newer than the incoming datetime.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionLog;

  // For channelType 0 a conversation matches messages sent to target or sent by target; for other
  // channel types only target is compared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_message` (`logId`,`msgId`,`channelType`,`from`,`target`,`datetime`,`state`,`msgType`,`msg`,`source`,`searchKey`,`ref_topic`,`ref_refId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        bindChatMessage(stmt, value);
      }
    };
    this.__preparedStmtOfInsertSessionIfAbsent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO recent_session (id, channelType, unread, beAt, atMessages, draft, msg_logId, msg_from, msg_target, msg_datetime, msg_state, msg_msgType, msg_msg) VALUES (?, ?, 0, 0, '[]', NULL, 0, '', '', 0, 0, 0, ?)";
      }
    };
    this.__preparedStmtOfUpdateSessionLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE recent_session SET unread=unread+?, beAt=(beAt OR ?), msg_logId=CASE WHEN msg_datetime<=? THEN ? ELSE msg_logId END, msg_from=CASE WHEN msg_datetime<=? THEN ? ELSE msg_from END, msg_target=CASE WHEN msg_datetime<=? THEN ? ELSE msg_target END, msg_datetime=CASE WHEN msg_datetime<=? THEN ? ELSE msg_datetime END, msg_state=CASE WHEN msg_datetime<=? THEN ? ELSE msg_state END, msg_msgType=CASE WHEN msg_datetime<=? THEN ? ELSE msg_msgType END, msg_msg=CASE WHEN msg_datetime<=? THEN ? ELSE msg_msg END WHERE id=? AND channelType=?";
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message WHERE channelType=? AND (target=? OR (channelType=0 AND `from`=?))";
      }
    };
  }

  // Binds the 13 columns in the order of the adapter's createQuery. A null source is stored as
  // NULL, and a null reference stores NULL in both ref_topic and ref_refId, the pair that
  // readChatMessages reads back as no reference.
  private void bindChatMessage(SupportSQLiteStatement stmt, ChatMessage value) {
    stmt.bindLong(1, value.getLogId());
    stmt.bindString(2, value.getMsgId());
    stmt.bindLong(3, value.getChannelType());
    stmt.bindString(4, value.getFrom());
    stmt.bindString(5, value.getTarget());
    stmt.bindLong(6, value.getDatetime());
    stmt.bindLong(7, value.getState());
    stmt.bindLong(8, value.getMsgType());
    final String _tmp = __messageConverter.contentToJson(value.getMsg());
    stmt.bindString(9, _tmp);
    final String _tmp_1 = __messageConverter.serverToJson(value.getSource());
    if (_tmp_1 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_1);
    }
    stmt.bindString(11, value.getSearchKey());
    final Conversation _tmpReference = value.getReference();
    if (_tmpReference != null) {
      stmt.bindLong(12, _tmpReference.getTopic());
      stmt.bindLong(13, _tmpReference.getRefId());
    } else {
      stmt.bindNull(12);
      stmt.bindNull(13);
    }
  }

  @Override
  public Object insert(final ChatMessage message, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the new row, which is the Long this
          // suspend call completes with.
          final Long _result = __insertionAdapterOfChatMessage.insertAndReturnId(message);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ChatMessage message, final int unread, final boolean beAt,
      final Continuation<? super Long> $completion) {
    // Runs the body MessageDao declares for this overload inside withTransaction, so the DAO calls
    // it makes commit together or are all rolled back when it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.insert(MessageDaoImpl.this, message, unread, beAt, __cont), $completion);
  }

  @Override
  public Object insertSessionIfAbsent(final String id, final int channelType, final MessageContent msg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertSessionIfAbsent.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, channelType);
        _argIndex = 3;
        // The message content is stored as JSON in msg_msg, the only last-message field this
        // insert fills from its arguments.
        _stmt.bindString(_argIndex, __messageConverter.contentToJson(msg));
        try {
          __db.beginTransaction();
          try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertSessionIfAbsent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSessionLog(final String id, final int channelType, final int unread, final boolean beAt,
      final long logId, final String from, final String target, final long datetime, final int state,
      final int msgType, final MessageContent msg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionLog.acquire();
        // Placeholders 1 and 2 feed unread and beAt. After that each CASE takes a pair, datetime
        // for the test and then the new value: 3/4 logId, 5/6 from, 7/8 target, 9/10 datetime
        // itself, 11/12 state, 13/14 msgType and 15/16 the msg JSON. Placeholders 17 and 18 pick
        // the row.
        _stmt.bindLong(1, unread);
        // beAt is combined with OR, so a stored 1 stays 1 through this update whatever is passed;
        // unread is added to the stored count, not set.
        _stmt.bindLong(2, beAt ? 1 : 0);
        _stmt.bindLong(3, datetime);
        _stmt.bindLong(4, logId);
        _stmt.bindLong(5, datetime);
        _stmt.bindString(6, from);
        _stmt.bindLong(7, datetime);
        _stmt.bindString(8, target);
        _stmt.bindLong(9, datetime);
        // With a stored msg_datetime of 100, an incoming datetime of 150 or 100 replaces every
        // msg_ column, while 90 leaves them as they are and only unread and beAt change.
        _stmt.bindLong(10, datetime);
        _stmt.bindLong(11, datetime);
        _stmt.bindLong(12, state);
        _stmt.bindLong(13, datetime);
        _stmt.bindLong(14, msgType);
        _stmt.bindLong(15, datetime);
        _stmt.bindString(16, __messageConverter.contentToJson(msg));
        _stmt.bindString(17, id);
        _stmt.bindLong(18, channelType);
        try {
          __db.beginTransaction();
          try {
            // When no recent_session row matches id and channelType nothing changes, so the row
            // has to exist first, as insertSessionIfAbsent can create it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSessionLog.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllMessages(final String target, final int channelType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
        // target is bound twice: once for the target test and once for the `from` test that
        // applies to channelType 0.
        _stmt.bindLong(1, channelType);
        _stmt.bindString(2, target);
        _stmt.bindString(3, target);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStates(final List<Long> logIds, final int state,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE chat_message SET state=? WHERE logId IN (");
        final int _inputSize = logIds.size();
        // One placeholder per id: logIds [7, 9] gives IN (?,?), with state in slot 1 and the ids
        // in slots 2 and 3. An empty list gives IN (), which SQLite accepts and which matches no
        // row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call instead of shared, because the SQL text changes with the number of
        // ids.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        for (Long _item : logIds) {
          // A null id is bound as NULL, which no logId equals inside IN, so it updates nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns the number of rows whose state was set; ids that are not stored do not count.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessage(final long logId, final Continuation<? super ChatMessage> $completion) {
    final String _sql = "SELECT * FROM chat_message WHERE logId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, logId);
    // Passes single as true, so a logId with no stored message completes with null.
    return queryMessages(_statement, true, $completion);
  }

  @Override
  public Object getMessagesByLogIds(final List<Long> logIds,
      final Continuation<? super List<ChatMessage>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM chat_message WHERE logId IN (");
    final int _inputSize = logIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query is sized to the id count. Rows come back in SQLite's order, not the order of
    // logIds, and an id listed twice still yields its row only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : logIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return queryMessages(_statement, false, $completion);
  }

  @Override
  public Object getHistoryMessages(final String target, final int channelType, final long datetime,
      final int count, final Continuation<? super List<ChatMessage>> $completion) {
    // datetime is an exclusive upper bound, and results run newest first with ties broken by
    // logId, capped at count. For example, datetime 1000 and count 20 give at most the 20 latest
    // messages sent before 1000.
    final String _sql = "SELECT * FROM chat_message WHERE channelType=? AND (target=? OR (channelType=0 AND `from`=?)) AND datetime<? ORDER BY datetime DESC, logId DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, channelType);
    _statement.bindString(2, target);
    _statement.bindString(3, target);
    _statement.bindLong(4, datetime);
    _statement.bindLong(5, count);
    return queryMessages(_statement, false, $completion);
  }

  @Override
  public Object getMessagesOfType(final String target, final int channelType, final int msgType,
      final Continuation<? super List<ChatMessage>> $completion) {
    // Unlike getHistoryMessages there is no time bound or LIMIT, so every message of msgType in
    // the conversation is read.
    final String _sql = "SELECT * FROM chat_message WHERE channelType=? AND (target=? OR (channelType=0 AND `from`=?)) AND msgType=? ORDER BY datetime DESC, logId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, channelType);
    _statement.bindString(2, target);
    _statement.bindString(3, target);
    _statement.bindLong(4, msgType);
    return queryMessages(_statement, false, $completion);
  }

  /** Runs a chat_message query: its first row (or null) when [single], else every row. */
  private Object queryMessages(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation $completion) {
    // The cancellation signal lets cancelling the calling coroutine abort the running query; false
    // runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessage> _result = readChatMessages(_cursor, __messageConverter);
          // Every row is read even when single is true, and only the first is kept.
          return single ? (_result.isEmpty() ? null : _result.get(0)) : _result;
        } finally {
          // The cursor is closed and the pooled RoomSQLiteQuery released whether reading succeeds
          // or throws; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Reads every row of a cursor over chat_message's columns. */
  static List<ChatMessage> readChatMessages(final Cursor _cursor, final MessageConverter converter) {
    // Column positions are looked up by name once before the loop, and getColumnIndexOrThrow fails
    // at once if the cursor lacks one of these columns.
    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
    final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
    // The capacity is taken from the row count, so the list does not grow while it fills.
    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final MessageContent _tmpMsg = converter.parseMessageContent(_cursor.getString(_cursorIndexOfMsg));
      final MessageSource _tmpSource = converter.parseServer(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
      final Conversation _tmpReference;
      // The reference is absent only when both ref columns are NULL; if either holds a value, a
      // Conversation is built from the two.
      if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfRefId)) {
        _tmpReference = null;
      } else {
        _tmpReference = new Conversation(_cursor.getLong(_cursorIndexOfTopic), _cursor.getLong(_cursorIndexOfRefId));
      }
      final ChatMessage _item = new ChatMessage(_cursor.getLong(_cursorIndexOfLogId), _cursor.getString(_cursorIndexOfMsgId),
          _cursor.getInt(_cursorIndexOfChannelType), _cursor.getString(_cursorIndexOfFrom), _cursor.getString(_cursorIndexOfTarget),
          _cursor.getLong(_cursorIndexOfDatetime), _cursor.getInt(_cursorIndexOfState), _cursor.getInt(_cursorIndexOfMsgType),
          _tmpMsg, _tmpSource, _tmpReference);
      // searchKey is set after construction because the constructor takes no search key.
      _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
      _result.add(_item);
    }
    return _result;
  }
}
