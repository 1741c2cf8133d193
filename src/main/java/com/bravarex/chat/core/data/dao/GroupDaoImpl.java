/*
 * Stores and queries group_info rows for GroupDao. The constructor builds one insertion adapter
 * and ten shared SQL statements against the same RoomDatabase. Each suspend method hands its
 * statement or SQL, the bound values and the continuation to DaoStatements. Queries read rows with
 * EntityReaders.GROUPS, or with GROUP when a single row is wanted. changeMyRole and
 * changeMyMuteTime run the bodies GroupDao itself declares, passing this DAO back in.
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
import model.Group;

/** GroupDao's implementation, written as Room's compiler generates it (converters for server, owner, person, members). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDaoImpl implements GroupDao {
  // The one database that every adapter, statement and query here is created against and run on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Each statement below is prepared once in the constructor and reused. Arguments are bound by
  // position, so the update methods pass the new value first and gid last, matching the WHERE
  // gid=? at the end of each SQL string.
  private final SharedSQLiteStatement __preparedStmtOfAddFlag;
  private final SharedSQLiteStatement __preparedStmtOfRemoveFlag;
  private final SharedSQLiteStatement __preparedStmtOfUpdateJoinType;
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendType;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteType;
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;
  private final SharedSQLiteStatement __preparedStmtOfAddMemberNum;
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameAndPublicName;
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  public GroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Writes whole Group rows with INSERT OR REPLACE, so a row that clashes on a unique key is
    // replaced instead of failing the insert; insertGroup and insertGroups both go through it.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_info` (`gid`,`avatar`,`name`,`publicName`,`key`,`groupType`,`server`,`flag`,`markId`,`owner`,`person`,`members`,`memberNum`,`adminNum`,`muteNum`,`maximum`,`status`,`friendType`,`joinType`,`muteType`,`serverUrlKey`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // The array must hold 22 values in the exact column order of createQuery, since they fill
        // the placeholders by position. Person is the only converted field checked for null first
        // and bound as null, while server, owner and members always go through their converter.
        DaoStatements.bind(stmt, new Object[]{value.getGid(), value.getAvatar(), value.getName(), value.getPublicName(),
            value.getKey(), value.getGroupType(), EntityReaders.server.serverToJson(value.getServer()), value.getFlag(),
            value.getMarkId(), EntityReaders.message.displayItemToJson(value.getOwner()),
            value.getPerson() == null ? null : EntityReaders.message.displayItemToJson(value.getPerson()),
            EntityReaders.displayList.displayListToJson(value.getMembers()), value.getMemberNum(), value.getAdminNum(),
            value.getMuteNum(), value.getMaximum(), value.getStatus(), value.getFriendType(), value.getJoinType(),
            value.getMuteType(), value.getServerUrlKey(), value.getSearchKey()});
      }
    };
    // Bitwise set: a stored flag of 6 (binary 110) with an argument of 1 ends up as 7, and setting
    // a bit that is already on leaves the value as it was.
    this.__preparedStmtOfAddFlag = DaoStatements.statement(__db, "UPDATE group_info SET flag=flag | ? WHERE gid=?");
    // Bitwise clear: a stored 7 with an argument of 2 becomes 5, and clearing a bit that is
    // already off changes nothing.
    this.__preparedStmtOfRemoveFlag = DaoStatements.statement(__db, "UPDATE group_info SET flag=flag & ~? WHERE gid=?");
    this.__preparedStmtOfUpdateJoinType = DaoStatements.statement(__db, "UPDATE group_info SET joinType=? WHERE gid=?");
    this.__preparedStmtOfUpdateFriendType = DaoStatements.statement(__db, "UPDATE group_info SET friendType=? WHERE gid=?");
    this.__preparedStmtOfUpdateMuteType = DaoStatements.statement(__db, "UPDATE group_info SET muteType=? WHERE gid=?");
    this.__preparedStmtOfUpdateName = DaoStatements.statement(__db, "UPDATE group_info SET name=? WHERE gid=?");
    this.__preparedStmtOfUpdateAvatar = DaoStatements.statement(__db, "UPDATE group_info SET avatar=? WHERE gid=?");
    this.__preparedStmtOfAddMemberNum = DaoStatements.statement(__db, "UPDATE group_info SET memberNum=memberNum+? WHERE gid=?");
    this.__preparedStmtOfUpdateNameAndPublicName = DaoStatements.statement(__db, "UPDATE group_info SET name=?, publicName=? WHERE gid=?");
    this.__preparedStmtOfDeleteGroup = DaoStatements.statement(__db, "DELETE FROM group_info WHERE gid=?");
  }

  // Turns a cursor into one Group: EntityReaders.GROUPS reads the rows and DaoStatements.first
  // picks the result from that list, which fits the lookups by gid.
  private static final DaoStatements.Reader<Group> GROUP = new DaoStatements.Reader<Group>() {
    @Override
    public Group read(Cursor cursor) {
      return DaoStatements.first(EntityReaders.GROUPS.read(cursor));
    }
  };

  @Override
  public Object insertGroups(final List<Group> groups, final Continuation<? super Unit> $completion) {
    return DaoStatements.insert(__db, __insertionAdapterOfGroup, groups, $completion);
  }

  @Override
  public Object insertGroup(final Group group, final Continuation<? super Unit> $completion) {
    return DaoStatements.insert(__db, __insertionAdapterOfGroup, group, $completion);
  }

  @Override
  public LiveData<Group> getGroupLive(final long gid) {
    // The array of table names ties this LiveData to group_info; unlike getGroup it returns at
    // once and delivers the row through the LiveData.
    return DaoStatements.liveData(__db, new String[]{"group_info"}, "SELECT * FROM group_info WHERE gid=?", new Object[]{gid}, GROUP);
  }

  @Override
  public Object getGroup(final long gid, final Continuation<? super Group> $completion) {
    return DaoStatements.query(__db, "SELECT * FROM group_info WHERE gid=?", new Object[]{gid}, GROUP, $completion);
  }

  @Override
  public Object getGroupsByFlag(final int flag, final Continuation<? super List<Group>> $completion) {
    // Matches rows whose flag holds every bit of the argument, since & binds tighter than ==. With
    // flag 5, a stored 7 passes (7 & 5 = 5) but a stored 4 does not (4 & 5 = 4); a flag of 0 puts
    // no bit condition on the rows.
    return DaoStatements.query(__db, "SELECT * FROM group_info WHERE flag & ? == ?", new Object[]{flag, flag}, EntityReaders.GROUPS, $completion);
  }

  @Override
  public LiveData<List<Group>> getServerGroupsLive(final String server, final int flag) {
    // Uses the same all-bits flag test as getGroupsByFlag, limited to one serverUrlKey; server is
    // bound first because its placeholder comes first.
    return DaoStatements.liveData(__db, new String[]{"group_info"}, "SELECT * FROM group_info WHERE serverUrlKey=? AND flag & ? == ?",
        new Object[]{server, flag, flag}, EntityReaders.GROUPS);
  }

  @Override
  public Object searchGroups(final String keywords, final int flag, final Continuation<? super List<Group>> $completion) {
    // keywords is bound three times, once per LIKE, and is wrapped in % on both sides so it can
    // sit anywhere in name, publicName or searchKey. Any % or _ inside keywords acts as a LIKE
    // wildcard, not a literal character.
    return DaoStatements.query(__db, "SELECT * FROM group_info WHERE flag & ? = ? AND (name LIKE '%'||?||'%' OR publicName LIKE '%'||?||'%' OR searchKey LIKE '%'||?||'%')",
        new Object[]{flag, flag, keywords, keywords, keywords}, EntityReaders.GROUPS, $completion);
  }

  @Override
  public Object addFlag(final long gid, final int flag, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfAddFlag, new Object[]{flag, gid}, $completion);
  }

  @Override
  public Object removeFlag(final long gid, final int flag, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfRemoveFlag, new Object[]{flag, gid}, $completion);
  }

  @Override
  public Object updateJoinType(final long gid, final int joinType, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateJoinType, new Object[]{joinType, gid}, $completion);
  }

  @Override
  public Object updateFriendType(final long gid, final int friendType, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateFriendType, new Object[]{friendType, gid}, $completion);
  }

  @Override
  public Object updateMuteType(final long gid, final int muteType, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateMuteType, new Object[]{muteType, gid}, $completion);
  }

  @Override
  public Object updateName(final long gid, final String name, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateName, new Object[]{name, gid}, $completion);
  }

  @Override
  public Object updateAvatar(final long gid, final String avatar, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateAvatar, new Object[]{avatar, gid}, $completion);
  }

  @Override
  public Object addMemberNum(final long gid, final int num, final Continuation<? super Unit> $completion) {
    // Adds to the stored count instead of overwriting it, so a negative num lowers it: a stored 10
    // with num -3 gives 7.
    return DaoStatements.update(__db, __preparedStmtOfAddMemberNum, new Object[]{num, gid}, $completion);
  }

  @Override
  public Object updateNameAndPublicName(final long gid, final String name, final String publicName, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateNameAndPublicName, new Object[]{name, publicName, gid}, $completion);
  }

  @Override
  public Object deleteGroup(final long gid, final Continuation<? super Unit> $completion) {
    // This delete goes through the update helper because it is a statement without a result set;
    // only gid is bound.
    return DaoStatements.update(__db, __preparedStmtOfDeleteGroup, new Object[]{gid}, $completion);
  }

  @Override
  public Object changeMyRole(final long gid, final int role, final Continuation<? super Unit> $completion) {
    // GroupDao.DefaultImpls holds the body GroupDao declares for this method, and passing this
    // lets that body call back into this DAO's own statements.
    return GroupDao.DefaultImpls.changeMyRole(GroupDaoImpl.this, gid, role, $completion);
  }

  @Override
  public Object changeMyMuteTime(final long gid, final long muteTime, final Continuation<? super Unit> $completion) {
    // Runs GroupDao's own body for changeMyMuteTime with this DAO as the receiver, in the same way
    // as changeMyRole.
    return GroupDao.DefaultImpls.changeMyMuteTime(GroupDaoImpl.this, gid, muteTime, $completion);
  }
}
