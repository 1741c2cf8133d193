package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.data.ChatMessage
import message.MessageContent
import org.koin.core.context.GlobalContext
import settings.AppSettings

/** chat_message, and the session row each stored message updates. */
@Dao
interface MessageDao {
    /** One row per msgId: a message stored again replaces the stored one. Returns its rowid. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: ChatMessage): Long

    /**
     * Stores [message] and makes it its session's last message (if it's not older than the one there);
     * either way adds [unread] to the session's unread count and marks it @-ed when [beAt]. The session of a
     * one-to-one message is the peer's: the sender unless the logged-in account sent it.
     */
    @Transaction
    suspend fun insert(message: ChatMessage, unread: Int, beAt: Boolean): Long {
        val rowId = insert(message)
        if (rowId != -1L) {
            val me = GlobalContext.getOrNull()?.getOrNull<AppSettings>()?.address
            val id = if (message.channelType == 0 && message.from != me) message.from else message.target
            insertSessionIfAbsent(id, message.channelType, message.msg)
            updateSessionLog(id, message.channelType, unread, beAt, message.logId, message.from, message.target,
                message.datetime, message.state, message.msgType, message.msg)
        }
        return rowId
    }

    @Query("INSERT OR IGNORE INTO recent_session (id, channelType, unread, beAt, atMessages, draft, msg_logId, msg_from, msg_target, msg_datetime, msg_state, msg_msgType, msg_msg) VALUES (:id, :channelType, 0, 0, '[]', NULL, 0, '', '', 0, 0, 0, :msg)")
    suspend fun insertSessionIfAbsent(id: String, channelType: Int, msg: MessageContent)

    @Query("UPDATE recent_session SET unread=unread+:unread, beAt=(beAt OR :beAt), msg_logId=CASE WHEN msg_datetime<=:datetime THEN :logId ELSE msg_logId END, msg_from=CASE WHEN msg_datetime<=:datetime THEN :from ELSE msg_from END, msg_target=CASE WHEN msg_datetime<=:datetime THEN :target ELSE msg_target END, msg_datetime=CASE WHEN msg_datetime<=:datetime THEN :datetime ELSE msg_datetime END, msg_state=CASE WHEN msg_datetime<=:datetime THEN :state ELSE msg_state END, msg_msgType=CASE WHEN msg_datetime<=:datetime THEN :msgType ELSE msg_msgType END, msg_msg=CASE WHEN msg_datetime<=:datetime THEN :msg ELSE msg_msg END WHERE id=:id AND channelType=:channelType")
    suspend fun updateSessionLog(id: String, channelType: Int, unread: Int, beAt: Boolean, logId: Long, from: String,
                                 target: String, datetime: Long, state: Int, msgType: Int, msg: MessageContent)

    @Query("SELECT * FROM chat_message WHERE logId=:logId")
    suspend fun getMessage(logId: Long): ChatMessage?

    @Query("SELECT * FROM chat_message WHERE logId IN (:logIds)")
    suspend fun getMessagesByLogIds(logIds: List<Long>): List<ChatMessage>

    @Query("UPDATE chat_message SET state=:state WHERE logId IN (:logIds)")
    suspend fun updateStates(logIds: List<Long>, state: Int): Int

    /** Deletes the conversation with [target] (a peer's address or a group id). */
    @Query("DELETE FROM chat_message WHERE channelType=:channelType AND (target=:target OR (channelType=0 AND `from`=:target))")
    suspend fun deleteAllMessages(target: String, channelType: Int)

    /**
     * One page of the conversation with [target], older than [datetime] (Long.MAX_VALUE for the newest),
     * newest first; the next page starts before the last one's datetime.
     */
    @Query("SELECT * FROM chat_message WHERE channelType=:channelType AND (target=:target OR (channelType=0 AND `from`=:target)) AND datetime<:datetime ORDER BY datetime DESC, logId DESC LIMIT :count")
    suspend fun getHistoryMessages(target: String, channelType: Int, datetime: Long, count: Int): List<ChatMessage>

    /** The messages of type [msgType] in the conversation with [target], newest first. */
    @Query("SELECT * FROM chat_message WHERE channelType=:channelType AND (target=:target OR (channelType=0 AND `from`=:target)) AND msgType=:msgType ORDER BY datetime DESC, logId DESC")
    suspend fun getMessagesOfType(target: String, channelType: Int, msgType: Int): List<ChatMessage>
}
