/*
 * Saves a whole UserInfo into user_info. The constructor builds one insertion adapter whose binder
 * maps the nine fields to the nine placeholders, turning servers and chainAddress into JSON
 * through the two converter instances. saveUserInfo runs that adapter in a Room transaction as a
 * suspend call.
 */
package com.bravarex.chat.core.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import data.converter.MapConverter;
import data.converter.ServerListConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import user.UserInfo;

/** UserInfoDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // There is one converter instance for each field type, and every bind reuses it.
  private final ServerListConverter __serverListConverter = new ServerListConverter();

  private final MapConverter __mapConverter = new MapConverter();

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a conflicting row whole, so phone and email become whatever this
        // UserInfo holds, null included. insertWithoutPhone is the path that keeps them.
        return "INSERT OR REPLACE INTO `user_info` (`address`,`nickname`,`avatar`,`publicKey`,`phone`,`email`,`servers`,`chainAddress`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindString(1, value.getAddress());
        stmt.bindString(2, value.getNickname());
        stmt.bindString(3, value.getAvatar());
        stmt.bindString(4, value.getPublicKey());
        // Only phone and email may be null. The other string columns go through bindString and
        // need non-null values.
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        stmt.bindString(7, __serverListConverter.serverListToJson((java.util.List) value.getServers()));
        stmt.bindString(8, __mapConverter.mapToJson((java.util.Map) value.getChainAddress()));
        stmt.bindString(9, value.getSearchKey());
      }
    };
  }

  @Override
  public Object saveUserInfo(final UserInfo userInfo, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom for a transaction context. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserInfo.insert(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
