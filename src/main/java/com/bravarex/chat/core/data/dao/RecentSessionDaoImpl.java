/*
 * Runs RecentSessionDao's queries through DaoStatements. The constructor prepares the three fixed
 * write statements once, and later calls reuse them. Each read passes a Reader that turns the
 * cursor into its result. The session-list reads share sessionsWithInfo, which adds the joined
 * flag and name columns to the sessions that EntityReaders.SESSIONS builds.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.chat.data.RecentMsg;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** RecentSessionDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSessionDaoImpl implements RecentSessionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionState;

  private final SharedSQLiteStatement __preparedStmtOfClearUnread;

  public RecentSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each fixed statement is prepared once here and reused by every deleteSession,
    // updateSessionState and clearUnread call.
    this.__preparedStmtOfDeleteSession = DaoStatements.statement(__db, "DELETE FROM recent_session WHERE id=? AND channelType=?");
    this.__preparedStmtOfUpdateSessionState = DaoStatements.statement(__db, "UPDATE recent_session SET msg_logId=? WHERE id=? AND channelType=?");
    this.__preparedStmtOfClearUnread = DaoStatements.statement(__db, "UPDATE recent_session SET unread=0, beAt=0, atMessages='[]' WHERE id=? AND channelType=?");
  }

  @Override
  public Object getSession(final String id, final int channelType, final Continuation<? super RecentMsg> $completion) {
    return DaoStatements.query(__db, "SELECT * FROM recent_session WHERE id=? AND channelType=?", new Object[]{id, channelType},
        new DaoStatements.Reader<RecentMsg>() {
          @Override
          public RecentMsg read(Cursor cursor) {
            // Reads the rows with the shared session reader and returns only the first session.
            return DaoStatements.first(EntityReaders.SESSIONS.read(cursor));
          }
        }, $completion);
  }

  @Override
  public Object getUnreadCount(final Continuation<? super Long> $completion) {
    return DaoStatements.query(__db, "SELECT ifnull(sum(unread), 0) FROM recent_session", new Object[0],
        new DaoStatements.Reader<Long>() {
          @Override
          public Long read(Cursor _cursor) {
            // sum over no rows is NULL, and ifnull turns that into 0. The Java check also yields 0
            // for an empty cursor or a null value. Example: two sessions with unread 3 and 2 give
            // 5.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
          }
        }, $completion);
  }

  @Override
  public Object deleteSession(final String id, final int channelType, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfDeleteSession, new Object[]{id, channelType}, $completion);
  }

  @Override
  public Object updateSessionState(final long logId, final String id, final int channelType,
      final Continuation<? super Unit> $completion) {
    // The arguments follow the placeholders: logId for SET msg_logId, then id and channelType for
    // the WHERE.
    return DaoStatements.update(__db, __preparedStmtOfUpdateSessionState, new Object[]{logId, id, channelType}, $completion);
  }

  @Override
  public Object clearUnread(final String id, final int channelType, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfClearUnread, new Object[]{id, channelType}, $completion);
  }

  @Override
  public Object deleteMessage(final String id, final int channelType, final String msgId, final long logId,
      final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, DaoStatements.statement(__db, "DELETE FROM chat_message WHERE msgId=?"), new Object[]{msgId}, $completion);
  }

  @Override
  public androidx.lifecycle.LiveData<java.util.List<RecentMsg>> getSessionsLive() {
    return DaoStatements.liveData(__db, new String[]{"recent_session", "friend_user", "group_info"},
        RecentSessionDaoKt.SESSIONS_WITH_INFO, new Object[0], sessionsWithInfo);
  }

  // getSessionsLive, loadAllSessions and loadRecentSessions share this reader. Row i's flag and
  // name go onto the i-th session, so the list from EntityReaders.SESSIONS must hold one session
  // per row in cursor order. The loop ends when moveToPosition runs past the last row.
  private final DaoStatements.Reader<java.util.List<RecentMsg>> sessionsWithInfo = new DaoStatements.Reader<java.util.List<RecentMsg>>() {
    @Override
    public java.util.List<RecentMsg> read(Cursor cursor) {
      final java.util.List<RecentMsg> sessions = EntityReaders.SESSIONS.read(cursor);
      for (int i = 0; cursor.moveToPosition(i); i++) {
        sessions.get(i).setFlag(cursor.getInt(cursor.getColumnIndexOrThrow("flag")));
        // name is the query's alias: the friend's remark unless it is empty, else the nickname,
        // else the group name, else the session id. Example: an empty remark with a nickname set
        // gives the nickname.
        sessions.get(i).setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
      }
      return sessions;
    }
  };

  @Override
  public Object loadAllSessions(final Continuation<? super java.util.List<RecentMsg>> $completion) {
    // The WHERE comes after both LEFT JOINs, so channelType 0 keeps the rows the friend_user join
    // applies to, and 1 keeps those the group_info join applies to.
    return DaoStatements.query(__db, RecentSessionDaoKt.SESSIONS_WITH_INFO + " WHERE r.channelType=0", new Object[0], sessionsWithInfo, $completion);
  }

  @Override
  public Object loadRecentSessions(final Continuation<? super java.util.List<RecentMsg>> $completion) {
    return DaoStatements.query(__db, RecentSessionDaoKt.SESSIONS_WITH_INFO + " WHERE r.channelType=1", new Object[0], sessionsWithInfo, $completion);
  }
}
