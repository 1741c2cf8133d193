/*
 * Holds the run-and-bind steps that this package's DAO implementations share. Writes go through
 * insert or update, one-shot reads through query, and observed reads through liveData; in each
 * read a Reader turns the cursor into the result. Arguments come as Object arrays and bind binds
 * them in order, so the number and order of ? marks in each SQL string must match the array. The
 * shown DAOs build their update statements with statement in their constructors and reuse them
 * across calls.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The bodies Room's compiler writes into every generated DAO method, shared by this package's hand-written
 * DAOs: an insert through an insertion adapter, a shared UPDATE/DELETE statement, and a query read by a
 * row reader, each run by CoroutinesRoom.execute (writes in a transaction).
 */
final class DaoStatements {
  private DaoStatements() {}

  /** Reads a cursor's rows into a result. */
  interface Reader<T> {
    T read(Cursor cursor);
  }

  /**
   * SQLite parameters start at 1, hence i + 1. A Boolean binds as 1 or 0, any Number binds as its
   * longValue, and anything else binds as its toString, so {4, "addr"} binds the integer 4 and
   * then the string.
   */
  static void bind(androidx.sqlite.db.SupportSQLiteProgram stmt, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg == null) {
        stmt.bindNull(i + 1);
      } else if (arg instanceof Boolean) {
        stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
      } else if (arg instanceof Number) {
        stmt.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        stmt.bindString(i + 1, arg.toString());
      }
    }
  }

  static <T> Object insert(final RoomDatabase db, final EntityInsertionAdapter<T> adapter, final Object entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A collection of entities is inserted in one transaction, so if any row fails, none of
          // the rows is kept.
          if (entities instanceof Iterable) {
            adapter.insert((Iterable<? extends T>) entities);
          } else {
            adapter.insert((T) entities);
          }
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /** Runs a shared UPDATE or DELETE with [args]; resumes with Unit. */
  static Object update(final RoomDatabase db, final SharedSQLiteStatement statement, final Object[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, which returns it to Room even when the update throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        bind(_stmt, args);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  static SharedSQLiteStatement statement(final RoomDatabase db, final String sql) {
    // Room hands out this one compiled statement while it is free and a new one while it is in
    // use, so concurrent updates never share bindings.
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  static RoomSQLiteQuery acquire(final String sql, final Object[] args) {
    // The pooled query is sized to the argument count, so args must hold one value for each ? in
    // sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    return _statement;
  }

  /** Runs a query off the main thread, released after one run. */
  static <T> Object query(final RoomDatabase db, final String sql, final Object[] args, final Reader<T> reader,
      final Continuation<? super T> continuation) {
    // Arguments are bound on the calling thread; the cursor is read and closed inside the callable
    // that CoroutinesRoom runs.
    final RoomSQLiteQuery _statement = acquire(sql, args);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return reader.read(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /** A LiveData of a query, re-run whenever one of [tables] changes. */
  static <T> androidx.lifecycle.LiveData<T> liveData(final RoomDatabase db, final String[] tables, final String sql,
      final Object[] args, final Reader<T> reader) {
    // The bound statement lives as long as the LiveData because each change to tables runs it
    // again; it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = acquire(sql, args);
    return db.getInvalidationTracker().createLiveData(tables, false, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return reader.read(_cursor);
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

  /**
   * Returns null for an empty list, which is how the single-row readers report that nothing
   * matched.
   */
  static <T> T first(List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }
}
