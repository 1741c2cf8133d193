/*
 * Implements ServerHistoryDao over the server_history table. insertServer, updateServer and
 * deleteServer each run on Room's coroutine executor inside a write transaction. The two recent
 * queries share queryServers, which maps each row back to a ChatEntity. The insert adapter and the
 * two shared statements are built once in the constructor and reused for every call.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.ChatEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ServerHistoryDao's implementation, written as Room's compiler generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerHistoryDao_Impl implements ServerHistoryDao {
  private final RoomDatabase __db;

  // Inserts whole ChatEntity rows; with OR ABORT, a row that breaks a constraint, such as an id
  // already present, makes the insert throw instead of replacing the row.
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServer;

  public ServerHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick a new key for the row;
        // any other id is stored as given.
        return "INSERT OR ABORT INTO `server_history` (`id`,`name`,`address`,`type`,`custom`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatEntity entity) {
        // Parameters follow the column list in order: id, name, address, type, custom. Name and
        // address go to bindString, so they must not be null.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getAddress());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getCustom());
      }
    };
    // A shared statement compiles its SQL once and is handed out by acquire; each use must end
    // with release so the next call can take it.
    this.__preparedStmtOfUpdateServer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE server_history SET name=?, address=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteServer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM server_history WHERE id=?";
        return _query;
      }
    };
  }

  // The true argument runs the callable on Room's transaction executor; the result reaches the
  // suspended caller through the continuation.
  @Override
  public Object insertServer(final ChatEntity serverResponseEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Marking the transaction successful before endTransaction commits the insert; if the
        // insert throws, endTransaction in the finally block rolls it back and the exception
        // reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatEntity.insert(serverResponseEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateServer(final int id, final String name, final String address, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins; index 3 is the WHERE id. An id with
        // no row updates nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServer.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        _stmt.bindString(_argIndex, address);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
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
          // The outer finally releases the statement even when the update throws, so the shared
          // statement is never left acquired.
          __preparedStmtOfUpdateServer.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteServer(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deleting an id that has no row removes nothing and still completes normally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServer.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteServer.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentType2(final Continuation<? super List<ChatEntity>> $completion) {
    // At most ten rows of type 2, highest id first; getRecentType1 below does the same for type 1.
    return queryServers("SELECT * from server_history WHERE type=2 ORDER BY id DESC LIMIT 10", $completion);
  }

  @Override
  public Object getRecentType1(final Continuation<? super List<ChatEntity>> $completion) {
    return queryServers("SELECT * from server_history WHERE type=1 ORDER BY id DESC LIMIT 10", $completion);
  }

  // Both recent queries run through here: the SQL has no bind arguments, hence 0; false runs it
  // outside a transaction, and the cancellation signal stops the query when the calling coroutine
  // is cancelled.
  private Object queryServers(final String _sql, final Continuation<? super List<ChatEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatEntity>>() {
      @Override
      @NonNull
      public List<ChatEntity> call() throws Exception {
        // Column indexes are found by name once, before the loop; a missing column throws here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          // Sized to the row count; no matching rows give an empty list, not null.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpCustom = _cursor.getInt(_cursorIndexOfCustom);
            _result.add(new ChatEntity(_tmpId, _tmpName, _tmpAddress, _tmpType, _tmpCustom));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The DAO uses no type converters, so there are none to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
