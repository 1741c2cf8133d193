/*
 * Writes MessageKey rows, each pairing a message id with a packet id, into packet_message. The
 * constructor builds one insertion adapter from the query and the binder, and insert runs that
 * adapter inside a Room transaction as a suspend call.
 */
package com.bravarex.chat.core.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import dao.PacketDao;
import entity.MessageKey;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** PacketDao's implementation, written as Room's compiler generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PacketDaoImpl implements PacketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageKey> __insertionAdapterOfMessageKey;

  public PacketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageKey = new EntityInsertionAdapter<MessageKey>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with a constraint of packet_message is deleted and
        // the new pair is written in its place.
        return "INSERT OR REPLACE INTO `packet_message` (`msgId`,`packetId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageKey value) {
        stmt.bindString(1, value.getMsgId());
        // packetId may be null and is stored as SQL NULL. msgId goes through bindString, so it
        // must not be null.
        if (value.getPacketId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPacketId());
        }
      }
    };
  }

  @Override
  public Object insert(final MessageKey key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageKey.insert(key);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
