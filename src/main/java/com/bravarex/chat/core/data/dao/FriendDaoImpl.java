/*
 * Observes friend_user directly, without the company_user join. Every row comes back with a null
 * teamName, and observers refresh only when friend_user changes.
 */
package com.bravarex.chat.core.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

import dao.FriendDao;
import model.ContactError;

/** FriendDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDaoImpl implements FriendDao {
  private final RoomDatabase __db;

  public FriendDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ContactError>> observeAll() {
    return DaoStatements.liveData(__db, new String[]{"friend_user"}, "SELECT * FROM friend_user",
        new Object[0], EntityReaders.CONTACTS);
  }

  @Override
  public LiveData<List<ContactError>> observeContacts(final String keyword, final int flag) {
    // flag & ? = ? keeps only rows that have every bit of flag set, so flag 0 keeps all rows. A
    // null keyword makes ? IS NULL true and drops the text filter, while "an" keeps rows that have
    // "an" in nickname, remark or searchKey.
    final String _sql = "SELECT * FROM friend_user WHERE flag & ? = ? AND (? IS NULL OR nickname LIKE '%'||?||'%' OR remark LIKE '%'||?||'%' OR searchKey LIKE '%'||?||'%')";
    return DaoStatements.liveData(__db, new String[]{"friend_user"}, _sql,
        new Object[]{flag, flag, keyword, keyword, keyword, keyword}, EntityReaders.CONTACTS);
  }
}
