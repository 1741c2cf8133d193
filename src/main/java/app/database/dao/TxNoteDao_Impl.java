/*
 * Stores and watches notes kept per transaction hash in the local_tx_note table, through Room. The
 * constructor builds one insertion adapter on the shared database, and insertNote reuses it inside
 * a transaction on Room's coroutine executor. observeByHash binds the hash once and hands Room a
 * query that runs again whenever local_tx_note changes, so a write by insertNote reaches every
 * observer of that hash.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.LocalNote;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * TxNoteDao's implementation, written as Room's compiler generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TxNoteDao_Impl implements TxNoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalNote> __insertionAdapterOfLocalNote;

  public TxNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNote = new EntityInsertionAdapter<LocalNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A new row that clashes with a unique key already stored replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `local_tx_note` (`hash`,`note`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalNote entity) {
        // Placeholder 1 takes the hash and placeholder 2 the note, matching the column list above.
        statement.bindString(1, entity.getHash());
        statement.bindString(2, entity.getNote());
      }
    };
  }

  @Override
  public Object insertNote(final LocalNote note, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalNote.insert(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when insert throws; without setTransactionSuccessful reached, the write is
          // rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<LocalNote> observeByHash(final String hash) {
    final String _sql = "SELECT * FROM local_tx_note WHERE hash=?";
    // A pooled statement with one argument slot; it is kept for every re-run of the query below
    // and is given back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hash);
    // Room observes only local_tx_note, and any invalidation of that table runs call again and
    // posts a fresh value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"local_tx_note"}, false, new Callable<LocalNote>() {
      @Override
      @Nullable
      public LocalNote call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final LocalNote _result;
          // Only the first row is read; when no row matches, observers receive null.
          if (_cursor.moveToFirst()) {
            final String _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final String _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _result = new LocalNote(_tmpHash, _tmpNote);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
