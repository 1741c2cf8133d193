/*
 * Carries out GroupUserDao against group_user on one RoomDatabase. Inserts go through an INSERT OR
 * REPLACE adapter that binds seven columns directly. Deletes and updates reuse five statements
 * prepared in the constructor and run through DaoStatements.update. The three LiveData queries
 * read GroupUserEntity rows with EntityReaders.GROUP_USERS, then map them through views into
 * GroupMemberView objects, so those methods never expose the entity type.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.GroupUserEntity;

/** GroupUserDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupUserDaoImpl implements GroupUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupUserEntity> __insertionAdapterOfGroupUserEntity;

  // Each statement is prepared once and reused. They take the new value first, then gid, then
  // address, matching the placeholder order, and the update methods below build their arrays in
  // that order.
  private final SharedSQLiteStatement __preparedStmtOfRemoveMember;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteTime;
  private final SharedSQLiteStatement __preparedStmtOfUpdateRole;
  private final SharedSQLiteStatement __preparedStmtOfUpdateNickname;

  public GroupUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupUserEntity = new EntityInsertionAdapter<GroupUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_user` (`gid`,`address`,`role`,`groupUserFlag`,`nickname`,`muteTime`,`searchKey`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUserEntity value) {
        // Indexes 1 to 7 follow the column list of createQuery; reordering either side without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.getGid());
        stmt.bindString(2, value.getAddress());
        stmt.bindLong(3, value.getRole());
        stmt.bindLong(4, value.getGroupUserFlag());
        stmt.bindString(5, value.getNickname());
        stmt.bindLong(6, value.getMuteTime());
        stmt.bindString(7, value.getSearchKey());
      }
    };
    this.__preparedStmtOfRemoveMember = DaoStatements.statement(__db, "DELETE FROM group_user WHERE gid=? AND address=?");
    this.__preparedStmtOfDeleteByGroupId = DaoStatements.statement(__db, "DELETE FROM group_user WHERE gid=?");
    this.__preparedStmtOfUpdateMuteTime = DaoStatements.statement(__db, "UPDATE group_user SET muteTime=? WHERE gid=? AND address=?");
    this.__preparedStmtOfUpdateRole = DaoStatements.statement(__db, "UPDATE group_user SET role=? WHERE gid=? AND address=?");
    this.__preparedStmtOfUpdateNickname = DaoStatements.statement(__db, "UPDATE group_user SET nickname=? WHERE gid=? AND address=?");
  }

  @Override
  public Object insert(final GroupUserEntity member, final Continuation<? super Unit> $completion) {
    return DaoStatements.insert(__db, __insertionAdapterOfGroupUserEntity, member, $completion);
  }

  @Override
  public Object insertAll(final List<GroupUserEntity> members, final Continuation<? super Unit> $completion) {
    return DaoStatements.insert(__db, __insertionAdapterOfGroupUserEntity, members, $completion);
  }

  @Override
  public Object removeMember(final long gid, final String address, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfRemoveMember, new Object[]{gid, address}, $completion);
  }

  @Override
  public Object deleteByGroupId(final long gid, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfDeleteByGroupId, new Object[]{gid}, $completion);
  }

  @Override
  public Object updateMuteTime(final long gid, final String address, final long muteTime,
      final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateMuteTime, new Object[]{muteTime, gid, address}, $completion);
  }

  @Override
  public Object updateRole(final long gid, final String address, final int role,
      final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateRole, new Object[]{role, gid, address}, $completion);
  }

  @Override
  public Object updateNickname(final long gid, final String address, final String nickname,
      final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateNickname, new Object[]{nickname, gid, address}, $completion);
  }

  @Override
  public Object getMember(final long gid, final String address, final Continuation<? super GroupUserEntity> $completion) {
    return DaoStatements.query(__db, "SELECT * FROM group_user WHERE gid=? AND address=?", new Object[]{gid, address},
        new DaoStatements.Reader<GroupUserEntity>() {
          @Override
          public GroupUserEntity read(Cursor cursor) {
            // Reads the rows with GROUP_USERS and passes the list to DaoStatements.first, giving
            // the single member for this gid and address.
            return DaoStatements.first(EntityReaders.GROUP_USERS.read(cursor));
          }
        }, $completion);
  }

  @Override
  public LiveData<List<app.chat.data.GroupMemberView>> getGroupUsers(final long gid) {
    // Transformations.map calls views on the main thread each time the source LiveData emits a new
    // list of entities.
    return androidx.lifecycle.Transformations.map(DaoStatements.liveData(__db, new String[]{"group_user"},
        "SELECT * FROM group_user WHERE gid=?", new Object[]{gid}, EntityReaders.GROUP_USERS), GroupUserDaoImpl::views);
  }

  @Override
  public LiveData<List<app.chat.data.GroupMemberView>> getMutedMembers(final long gid, final long time, final int role) {
    // Both bounds are strict: with time 1000 and role 2, a member with muteTime 1500 and role 1 is
    // listed, while one with muteTime exactly 1000 or with role 2 is not.
    return androidx.lifecycle.Transformations.map(DaoStatements.liveData(__db, new String[]{"group_user"},
        "SELECT * FROM group_user WHERE gid=? AND muteTime>? AND role<?", new Object[]{gid, time, role}, EntityReaders.GROUP_USERS),
        GroupUserDaoImpl::views);
  }

  @Override
  public LiveData<List<app.chat.data.GroupMemberView>> searchGroupUsers(final long gid, final String keywords, final int flag) {
    // groupUserFlag must hold every bit of flag, since & binds tighter than =. keywords is bound
    // twice, once per LIKE, and matches anywhere in nickname or searchKey.
    return androidx.lifecycle.Transformations.map(DaoStatements.liveData(__db, new String[]{"group_user"},
        "SELECT * FROM group_user WHERE gid=? AND groupUserFlag & ? = ? AND (nickname LIKE '%'||?||'%' OR searchKey LIKE '%'||?||'%')",
        new Object[]{gid, flag, flag, keywords, keywords}, EntityReaders.GROUP_USERS), GroupUserDaoImpl::views);
  }

  // Keeps the entity order and returns an empty list for an empty input; gid becomes a string, so
  // 42 turns into "42".
  private static List<app.chat.data.GroupMemberView> views(List<GroupUserEntity> list) {
    final List<app.chat.data.GroupMemberView> views = new java.util.ArrayList<>();
    // groupUserFlag and searchKey are not carried over; the fourth argument is fixed at 0 and the
    // last four are null for every member.
    for (GroupUserEntity m : list) views.add(new app.chat.data.GroupMemberView(String.valueOf(m.getGid()), m.getAddress(),
        m.getRole(), 0, m.getNickname(), m.getMuteTime(), null, null, null, null));
    return views;
  }
}
