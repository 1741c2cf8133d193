/*
 * Implements the Room database for two tables, server_history and local_tx_note. createOpenHelper
 * builds the SQLite open helper around a delegate at schema version 2 that creates, drops,
 * validates and opens the schema; Room calls these hooks as the file is created, migrated or
 * opened. createInvalidationTracker names the same two tables, so observers of either table hear
 * of writes to it, and clearAllTables empties both. Each DAO getter builds its implementation
 * once, on first use, and returns that same instance afterwards.
 */
package com.bravarex.chat.biz.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.ServerHistoryDao;
import app.database.dao.ServerHistoryDao_Impl;
import app.database.dao.TxNoteDao;
import app.database.dao.TxNoteDao_Impl;

/**
 * AppDatabase's implementation, written as Room's compiler generates it (the build runs no annotation
 * processor): Room.databaseBuilder finds it by the name AppDatabase_Impl. Schema version 2: server_history
 * (entity.ChatEntity) and local_tx_note (entity.LocalNote).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the unlocked null check in messageDao sees a DAO set by another thread only
  // once it is fully constructed.
  private volatile TxNoteDao _txNoteDao;

  // Plays the same role for groupDao as _txNoteDao does for messageDao.
  private volatile ServerHistoryDao _serverHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version. A stored file at a different version must go through migrations
    // configured on the builder; otherwise Room refuses to open it unless destructive fallback was
    // allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Every column is NOT
        // NULL, matching the validation below, which expects notNull true for each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `server_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `type` INTEGER NOT NULL, `custom` INTEGER NOT NULL)");
        // hash is the primary key, so a second note for the same hash conflicts instead of adding
        // a row; how that conflict resolves is up to the DAO's insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_tx_note` (`hash` TEXT NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`hash`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema's identity hash. On open, Room compares it with the hashes
        // passed after the delegate, and a mismatch means the file was built from another schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00870ebbf10d432da288c6c7944b40ae')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays, and createAllTables
        // later overwrites its row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `server_history`");
        db.execSQL("DROP TABLE IF EXISTS `local_tx_note`");
        // The builder's callbacks hear of the destructive rebuild only after both tables are gone;
        // the list can be null when none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is set up on this connection, and the
        // callbacks run last, so they see a database with tracking ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's full-text-search sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // In each expected column, true means NOT NULL, and the number is the column's position in
        // the primary key: 1 for id, 0 for columns outside it.
        final HashMap<String, TableInfo.Column> _columnsServerHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsServerHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerHistory.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerHistory.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServerHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServerHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServerHistory = new TableInfo("server_history", _columnsServerHistory, _foreignKeysServerHistory, _indicesServerHistory);
        // TableInfo.read inspects the stored table, and equals compares columns, foreign keys and
        // indices. A stored table whose name column allowed nulls would fail here.
        final TableInfo _existingServerHistory = TableInfo.read(db, "server_history");
        if (!_infoServerHistory.equals(_existingServerHistory)) {
          // The failure message names the table and entity and prints both shapes; Room turns an
          // invalid result into an exception when opening.
          return new RoomOpenHelper.ValidationResult(false, "server_history(entity.ChatEntity).\n"
                  + " Expected:\n" + _infoServerHistory + "\n"
                  + " Found:\n" + _existingServerHistory);
        }
        // local_tx_note expects hash as its only primary key column, at position 1, and note as
        // non-null text.
        final HashMap<String, TableInfo.Column> _columnsLocalTxNote = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalTxNote.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTxNote.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTxNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTxNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTxNote = new TableInfo("local_tx_note", _columnsLocalTxNote, _foreignKeysLocalTxNote, _indicesLocalTxNote);
        final TableInfo _existingLocalTxNote = TableInfo.read(db, "local_tx_note");
        if (!_infoLocalTxNote.equals(_existingLocalTxNote)) {
          return new RoomOpenHelper.ValidationResult(false, "local_tx_note(entity.LocalNote).\n"
                  + " Expected:\n" + _infoLocalTxNote + "\n"
                  + " Found:\n" + _existingLocalTxNote);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00870ebbf10d432da288c6c7944b40ae", "00870ebbf10d432da288c6c7944b40ae");
    // The helper opens the file named by config.name with the callback above; the factory set on
    // the builder decides which SQLite implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tables are tracked by name. The schema has no views or FTS shadow tables, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "server_history", "local_tx_note");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so if either fails, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `server_history`");
      _db.execSQL("DELETE FROM `local_tx_note`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure: the checkpoint flushes the write-ahead log into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller has an outer transaction
      // open, the freed space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TxNoteDao.class, TxNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerHistoryDao.class, ServerHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, and getAutoMigrations below likewise returns no
    // migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TxNoteDao messageDao() {
    // Fast path with no lock once the DAO exists. The second check under the lock stops two
    // threads that both saw null from each building an instance.
    if (_txNoteDao != null) {
      return _txNoteDao;
    } else {
      synchronized(this) {
        if(_txNoteDao == null) {
          _txNoteDao = new TxNoteDao_Impl(this);
        }
        return _txNoteDao;
      }
    }
  }

  @Override
  public ServerHistoryDao groupDao() {
    // Builds ServerHistoryDao_Impl once, with the same double-checked locking as messageDao.
    if (_serverHistoryDao != null) {
      return _serverHistoryDao;
    } else {
      synchronized(this) {
        if(_serverHistoryDao == null) {
          _serverHistoryDao = new ServerHistoryDao_Impl(this);
        }
        return _serverHistoryDao;
      }
    }
  }
}
