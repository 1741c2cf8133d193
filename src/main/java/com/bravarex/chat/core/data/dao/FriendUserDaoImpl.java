/*
 * Stores and reads friends in friend_user. Each read joins company_user, so a friend who also has
 * a company_user entry gets that entry's name as teamName. Reads are built from the USERS prefix
 * plus a WHERE clause and run through DaoStatements, either once as suspend calls or observed as
 * LiveData over both tables. Writes go through an insertion adapter or one of the three shared
 * UPDATE statements created in the constructor. Several methods hand their work to
 * FriendUserDao.DefaultImpls.
 */
package com.bravarex.chat.core.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.ContactError;

/** FriendUserDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendUserDaoImpl implements FriendUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactError> __insertionAdapterOfContactError;

  private final SharedSQLiteStatement __preparedStmtOfAddFlag;
  private final SharedSQLiteStatement __preparedStmtOfClearFlag;
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemark;

  // The LEFT JOIN matches f.address to c.id and keeps friends that have no company_user row; for
  // them teamName is null.
  private static final String USERS = "\n"
      + "        SELECT f.*, c.name as teamName\n"
      + "        FROM friend_user f\n"
      + "        LEFT JOIN company_user c\n"
      + "        ON f.address=c.id\n";

  // Both tables are watched, so live lists also refresh when a company_user name changes.
  private static final String[] TABLES = new String[]{"friend_user", "company_user"};

  // keywords is bound three times, then flag twice. An empty keyword turns each pattern into '%%',
  // which matches any non-NULL value. A null keyword makes every LIKE evaluate to NULL, so no row
  // matches.
  private static final String SEARCH = USERS
      + "        WHERE (nickname LIKE '%'||?||'%' OR remark LIKE '%'||?||'%' OR searchKey LIKE '%'||?||'%') \n"
      + "        AND flag & ?=?\n"
      + "        ";

  public FriendUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactError = new EntityInsertionAdapter<ContactError>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing key is replaced entirely by the passed values,
        // remark and flag included.
        return "INSERT OR REPLACE INTO `friend_user` (`address`,`nickname`,`avatar`,`publicKey`,`flag`,`servers`,`groups`,`chainAddress`,`remark`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactError value) {
        stmt.bindString(1, value.getAddress());
        stmt.bindString(2, value.getNickname());
        stmt.bindString(3, value.getAvatar());
        stmt.bindString(4, value.getPublicKey());
        stmt.bindLong(5, value.getFlag());
        // servers, groups and chainAddress are written as JSON by the same converter instances
        // that EntityReaders uses to read them back.
        stmt.bindString(6, EntityReaders.serverList.serverListToJson((List) value.getServers()));
        stmt.bindString(7, EntityReaders.stringList.stringListToJson((List) value.getGroups()));
        stmt.bindString(8, EntityReaders.map.mapToJson((java.util.Map) value.getChainAddress()));
        stmt.bindString(9, value.getRemark());
        stmt.bindString(10, value.getSearchKey());
      }
    };
    // Sets bits with OR: a friend with flag 8 given flag 4 ends at 12, and all other bits stay as
    // they were.
    this.__preparedStmtOfAddFlag = DaoStatements.statement(__db, "UPDATE friend_user SET flag=flag | ? WHERE address=?");
    // Clears bits with AND NOT: 12 with flag 4 becomes 8, and clearing a bit that is not set
    // changes nothing.
    this.__preparedStmtOfClearFlag = DaoStatements.statement(__db, "UPDATE friend_user SET flag=flag & ~? WHERE address=?");
    this.__preparedStmtOfUpdateRemark = DaoStatements.statement(__db, "UPDATE friend_user SET remark=? WHERE address=?");
  }

  @Override
  public LiveData<List<ContactError>> getAllUsersLive() {
    return DaoStatements.liveData(__db, TABLES, USERS + "    ", new Object[0], EntityReaders.CONTACTS);
  }

  @Override
  public Object insertFriends(final List<ContactError> friends, final Continuation<? super Unit> $completion) {
    return DaoStatements.insert(__db, __insertionAdapterOfContactError, friends, $completion);
  }

  @Override
  public Object getAllFriends(final Continuation<? super List<ContactError>> $completion) {
    // Reads friend_user without the join, so teamName is null on these rows, unlike in
    // getFlaggedUsers.
    return DaoStatements.query(__db, "SELECT * FROM friend_user", new Object[0], EntityReaders.CONTACTS, $completion);
  }

  @Override
  public Object getFriendList(final Continuation<? super List<ContactError>> $completion) {
    return FriendUserDao.DefaultImpls.getFriendList(FriendUserDaoImpl.this, $completion);
  }

  @Override
  public Object getFlaggedUsers(final int flag, final Continuation<? super List<ContactError>> $completion) {
    // Keeps friends that have every bit of flag set: flag 4 keeps those with 4 set whatever else
    // they have, and flag 0 keeps everyone.
    return DaoStatements.query(__db, USERS + "        WHERE flag & ?=?\n    ", new Object[]{flag, flag},
        EntityReaders.CONTACTS, $completion);
  }

  @Override
  public LiveData<List<ContactError>> getFlaggedUsersLive(final int flag) {
    return DaoStatements.liveData(__db, TABLES, USERS + "        WHERE flag & ?=?\n    ", new Object[]{flag, flag},
        EntityReaders.CONTACTS);
  }

  @Override
  public LiveData<ContactError> getUserDetailLive(final String address) {
    // Yields null while no friend has that address, because CONTACT keeps only the first row.
    return DaoStatements.liveData(__db, TABLES, USERS + "        WHERE address=?\n    ", new Object[]{address},
        EntityReaders.CONTACT);
  }

  @Override
  public Object getUserDetail(final String address, final Continuation<? super ContactError> $completion) {
    return DaoStatements.query(__db, USERS + "        WHERE address=?\n    ", new Object[]{address},
        EntityReaders.CONTACT, $completion);
  }

  @Override
  public Object addFlag(final String address, final int flag, final Continuation<? super Unit> $completion) {
    // An address with no row updates nothing, and the call still completes normally.
    return DaoStatements.update(__db, __preparedStmtOfAddFlag, new Object[]{flag, address}, $completion);
  }

  @Override
  public Object clearFlag(final String address, final int flag, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfClearFlag, new Object[]{flag, address}, $completion);
  }

  @Override
  public Object updateRemark(final String address, final String remark, final Continuation<? super Unit> $completion) {
    return DaoStatements.update(__db, __preparedStmtOfUpdateRemark, new Object[]{remark, address}, $completion);
  }

  @Override
  public Object saveUser(final ContactError user, final Continuation<? super Unit> $completion) {
    return FriendUserDao.DefaultImpls.saveUser(FriendUserDaoImpl.this, user, $completion);
  }

  @Override
  public Object searchUsers(final String keywords, final int type, final Continuation<? super List<ContactError>> $completion) {
    return FriendUserDao.DefaultImpls.searchUsers(FriendUserDaoImpl.this, keywords, type, $completion);
  }

  @Override
  public Object searchFlaggedUsers(final String keywords, final int flag,
      final Continuation<? super List<ContactError>> $completion) {
    // The argument order follows SEARCH: keywords for nickname, remark and searchKey, then flag
    // for both sides of the bit test.
    return DaoStatements.query(__db, SEARCH, new Object[]{keywords, keywords, keywords, flag, flag},
        EntityReaders.CONTACTS, $completion);
  }

  @Override
  public LiveData<List<ContactError>> searchUsersLive(final String keywords, final int flag) {
    return FriendUserDao.DefaultImpls.searchUsersLive(FriendUserDaoImpl.this, keywords, flag);
  }

  @Override
  public LiveData<List<ContactError>> searchFlaggedUsersLive(final String keywords, final int flag) {
    return DaoStatements.liveData(__db, TABLES, SEARCH, new Object[]{keywords, keywords, keywords, flag, flag},
        EntityReaders.CONTACTS);
  }
}
