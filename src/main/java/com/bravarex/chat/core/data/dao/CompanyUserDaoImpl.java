/*
 * Persists and reads company_user rows through Room. Writes go through an insertion adapter and a
 * delete statement built once in the constructor, and each write runs through
 * CoroutinesRoom.execute inside its own transaction, so a failing call rolls back. getUserById
 * binds its query on the caller's thread, runs it in a Callable and releases it in a finally
 * block. observeUserWithTeam instead returns LiveData that reruns a join with the company table
 * whenever either table is invalidated, mapping the row into a user entity with an embedded
 * company.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import dao.CompanyUserDao;
import company.CompanyUser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.chat.target.CompanyUserEntity;
import company.Company;

@SuppressWarnings("unchecked")
public final class CompanyUserDaoImpl implements CompanyUserDao {
  /**
   * Shared with the adapter and the delete statement below; every query, transaction and
   * invalidation tracker used here comes from this one database.
   */
  public final RoomDatabase database;

  /**
   * Built once and reused by both insert and insertAll, so the INSERT statement is compiled once
   * rather than per call.
   */
  public final EntityInsertionAdapter<CompanyUser> insertAdapter;

  /**
   * Shared DELETE-by-id statement; each use must acquire it and release it afterwards, as
   * deleteById does, so it can be handed out again.
   */
  public final SharedSQLiteStatement deleteStatement;

  public CompanyUserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CompanyUser>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing one on a unique constraint
        // replace that row instead of failing; the fifteen placeholders follow this column list,
        // which bind() relies on.
        return "INSERT OR REPLACE INTO `company_user` (`depId`,`depName`,`entId`,`entName`,`id`,`leaderId`,`name`,`phone`,`shortPhone`,`email`,`position`,`role`,`workplace`,`joinTime`,`isActivated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must match the column list: depId is 1, id is 5, isActivated
      // is 15. Nullable strings bind SQL NULL instead of calling bindString with null.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyUser value) {
        if (value.getDepId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepId());
        }
        if (value.getDepName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepName());
        }
        if (value.getEntId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntId());
        }
        if (value.getEntName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntName());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getLeaderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeaderId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getShortPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosition());
        }
        // role and joinTime are bound as integers with no null check, in slots 12 and 14.
        stmt.bindLong(12, value.getRole());
        if (value.getWorkplace() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWorkplace());
        }
        stmt.bindLong(14, value.getJoinTime());
        final int _tmp;
        // SQLite has no boolean type, so isActivated is stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.isActivated() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matches on id only, so every row with that id is removed; the number removed is what
        // deleteById returns.
        final String _query = "DELETE FROM company_user WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<CompanyUser> companyUsers,
      Continuation<? super Unit> continuation) {
    // The true argument tells Room this callable runs in a transaction; the explicit transaction
    // makes the list all-or-nothing, since if any element throws, endTransaction runs without
    // setTransactionSuccessful and the earlier inserts from this call roll back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(companyUsers);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before binding so this call has the shared statement to itself; it is released
        // in the finally block once the transaction has ended.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and id=NULL is never true in SQL, so the call then deletes
        // nothing and returns 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, for example 1 when one row had
          // this id and 0 when none did.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Released in finally so the shared statement is returned even when the delete throws.
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserById(final String id, Continuation<? super CompanyUser> continuation) {
    // The query is acquired and bound on the caller's thread before the callable runs; its only
    // release is in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_user WHERE id=?", 1);
    _statement.bindString(1, id);
    // false marks a plain read with no transaction; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<CompanyUser>() {
      @Override
      public CompanyUser call() throws Exception {
        // Columns in company_user's order (the table's CREATE).
        final Cursor c = DBUtil.query(database, _statement, false, null);
        try {
          // Fields are read by position, so the index order must line up with the CompanyUser
          // constructor's argument order; no row gives null, and a stored 1 in column 14 becomes
          // isActivated true.
          return !c.moveToFirst() ? null : new CompanyUser(c.getString(0), c.getString(1), c.getString(2),
              c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
              c.getString(9), c.getString(10), c.getInt(11), c.getString(12), c.getLong(13), c.getInt(14) != 0);
        } finally {
          // The cursor is closed before the query is released, on success and on failure alike.
          c.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final CompanyUser companyUser, Continuation<? super Unit> continuation) {
    // Same transactional path as insertAll but for a single user, using the same INSERT OR REPLACE
    // adapter, so an existing clashing row is overwritten.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(companyUser);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<CompanyUserEntity> observeUserWithTeam(final String id) {
    // Company columns are renamed with a team_ prefix so c.id and c.name do not collide with the
    // user's own id and name; the INNER JOIN means a user whose entId matches no company row
    // yields no row at all.
    final String _sql = "\n"
            + "        SELECT u.*, c.id as team_id, c.avatar as team_avatar, c.name as team_name, c.avatar as team_avatar, \n"
            + "            c.description as team_description, c.imServer as team_imServer, c.nodeServer as team_nodeServer,\n"
            + "            c.oaServer as team_oaServer, c.rootDepId as team_rootDepId\n"
            + "        FROM company_user u \n"
            + "        INNER JOIN company c \n"
            + "        ON u.entId=c.id \n"
            + "        WHERE u.id=?\n"
            + "    ";
    // Acquired once for the LiveData's lifetime, because the callable reruns this same bound query
    // on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Watching both company_user and company reruns the callable when either table changes, so
    // edits to the user or to their company both refresh observers; false runs the query outside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"company_user","company"}, false, new Callable<CompanyUserEntity>() {
      @Override
      public CompanyUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the join's column order does not
          // matter, but any missing name throws.
          final int _cursorIndexOfDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "depId");
          final int _cursorIndexOfDepName = CursorUtil.getColumnIndexOrThrow(_cursor, "depName");
          final int _cursorIndexOfEntId = CursorUtil.getColumnIndexOrThrow(_cursor, "entId");
          final int _cursorIndexOfEntName = CursorUtil.getColumnIndexOrThrow(_cursor, "entName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfShortPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "shortPhone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfWorkplace = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          // The company's columns are found through their team_ aliases, while the user's own id
          // stays under plain id.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "team_avatar");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "team_avatar");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "team_description");
          final int _cursorIndexOfImServer = CursorUtil.getColumnIndexOrThrow(_cursor, "team_imServer");
          final int _cursorIndexOfNodeServer = CursorUtil.getColumnIndexOrThrow(_cursor, "team_nodeServer");
          final int _cursorIndexOfOaServer = CursorUtil.getColumnIndexOrThrow(_cursor, "team_oaServer");
          final int _cursorIndexOfRootDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_rootDepId");
          final CompanyUserEntity _result;
          // Only the first row is used; an empty result, such as an unknown id or a user with no
          // matching company, posts null.
          if(_cursor.moveToFirst()) {
            final String _tmpDepId;
            if (_cursor.isNull(_cursorIndexOfDepId)) {
              _tmpDepId = null;
            } else {
              _tmpDepId = _cursor.getString(_cursorIndexOfDepId);
            }
            final String _tmpDepName;
            if (_cursor.isNull(_cursorIndexOfDepName)) {
              _tmpDepName = null;
            } else {
              _tmpDepName = _cursor.getString(_cursorIndexOfDepName);
            }
            final String _tmpEntId;
            if (_cursor.isNull(_cursorIndexOfEntId)) {
              _tmpEntId = null;
            } else {
              _tmpEntId = _cursor.getString(_cursorIndexOfEntId);
            }
            final String _tmpEntName;
            if (_cursor.isNull(_cursorIndexOfEntName)) {
              _tmpEntName = null;
            } else {
              _tmpEntName = _cursor.getString(_cursorIndexOfEntName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLeaderId;
            if (_cursor.isNull(_cursorIndexOfLeaderId)) {
              _tmpLeaderId = null;
            } else {
              _tmpLeaderId = _cursor.getString(_cursorIndexOfLeaderId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpShortPhone;
            if (_cursor.isNull(_cursorIndexOfShortPhone)) {
              _tmpShortPhone = null;
            } else {
              _tmpShortPhone = _cursor.getString(_cursorIndexOfShortPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            // role, joinTime and isActivated are read as primitives, without null checks.
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final String _tmpWorkplace;
            if (_cursor.isNull(_cursorIndexOfWorkplace)) {
              _tmpWorkplace = null;
            } else {
              _tmpWorkplace = _cursor.getString(_cursorIndexOfWorkplace);
            }
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            final boolean _tmpIsActivated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
            // Any non-zero value means activated: 1 gives true and 0 gives false.
            _tmpIsActivated = _tmp != 0;
            final Company _tmpCompany;
            // The company is null only when every team column is null; a single non-null column,
            // such as team_id alone, still builds a Company with the other fields left null.
            if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImServer) && _cursor.isNull(_cursorIndexOfNodeServer) && _cursor.isNull(_cursorIndexOfOaServer) && _cursor.isNull(_cursorIndexOfRootDepId))) {
              _tmpCompany = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              // The duplicated team_avatar column is read but not passed on
              if (!_cursor.isNull(_cursorIndexOfAvatar_1)) {
                _cursor.getString(_cursorIndexOfAvatar_1);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImServer;
              if (_cursor.isNull(_cursorIndexOfImServer)) {
                _tmpImServer = null;
              } else {
                _tmpImServer = _cursor.getString(_cursorIndexOfImServer);
              }
              final String _tmpNodeServer;
              if (_cursor.isNull(_cursorIndexOfNodeServer)) {
                _tmpNodeServer = null;
              } else {
                _tmpNodeServer = _cursor.getString(_cursorIndexOfNodeServer);
              }
              final String _tmpOaServer;
              if (_cursor.isNull(_cursorIndexOfOaServer)) {
                _tmpOaServer = null;
              } else {
                _tmpOaServer = _cursor.getString(_cursorIndexOfOaServer);
              }
              final String _tmpRootDepId;
              if (_cursor.isNull(_cursorIndexOfRootDepId)) {
                _tmpRootDepId = null;
              } else {
                _tmpRootDepId = _cursor.getString(_cursorIndexOfRootDepId);
              }
              // Company takes eight fields, and the avatar passed is the one read through the
              // first team_avatar index.
              _tmpCompany = new Company(_tmpId_1,_tmpAvatar,_tmpName_1,_tmpDescription,_tmpImServer,_tmpNodeServer,_tmpOaServer,_tmpRootDepId);
            }
            // The entity gets the fifteen user fields in the table's column order, followed by the
            // company or null.
            _result = new CompanyUserEntity(_tmpDepId,_tmpDepName,_tmpEntId,_tmpEntName,_tmpId,_tmpLeaderId,_tmpName,_tmpPhone,_tmpShortPhone,_tmpEmail,_tmpPosition,_tmpRole,_tmpWorkplace,_tmpJoinTime,_tmpIsActivated,_tmpCompany);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query outlives this run because the next
          // invalidation reuses it.
          _cursor.close();
        }
      }

      // The query is released once the LiveData's callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
