package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.data.RecentMsg
import prefs.DatabaseProvider

/** recent_session: one row per conversation (id is the peer's address or the group id). */
@Dao
interface RecentSessionDao {
    @Query("SELECT * FROM recent_session WHERE id=:id AND channelType=:channelType")
    suspend fun getSession(id: String, channelType: Int): RecentMsg?

    /** The unread messages of every session. */
    @Query("SELECT ifnull(sum(unread), 0) FROM recent_session")
    suspend fun getUnreadCount(): Long

    @Query("DELETE FROM recent_session WHERE id=:id AND channelType=:channelType")
    suspend fun deleteSession(id: String, channelType: Int)

    /** Points the session's last message at its server log id once the server has it. */
    @Query("UPDATE recent_session SET msg_logId=:logId WHERE id=:id AND channelType=:channelType")
    suspend fun updateSessionState(logId: Long, id: String, channelType: Int)

    /** The session is read: no unread messages, none mentioning the user. */
    @Query("UPDATE recent_session SET unread=0, beAt=0, atMessages='[]' WHERE id=:id AND channelType=:channelType")
    suspend fun clearUnread(id: String, channelType: Int)

    /** Deletes one message of the session with [id] (the message [msgId]; [logId] is its server id). */
    @Query("DELETE FROM chat_message WHERE msgId=:msgId")
    suspend fun deleteMessage(id: String, channelType: Int, msgId: String, logId: Long)

    /** Every session with its peer's or group's flag and name, as the session list shows them. */
    @Query(SESSIONS_WITH_INFO)
    fun getSessionsLive(): LiveData<List<RecentMsg>>

    /** The sessions with friends (channel 0), then with groups (1), as [getSessionsLive] reads them. */
    @Query("$SESSIONS_WITH_INFO WHERE r.channelType=0")
    suspend fun loadAllSessions(): List<RecentMsg>

    @Query("$SESSIONS_WITH_INFO WHERE r.channelType=1")
    suspend fun loadRecentSessions(): List<RecentMsg>
}


/** Deletes the messages of the session with [id] named by [logs] (message id, server log id). */
suspend fun RecentSessionDao.deleteMessageLogs(id: String, channelType: Int, logs: List<Pair<String, Long>>) =
    logs.forEach { deleteMessage(id, channelType, it.first, it.second) }

const val SESSIONS_WITH_INFO = "SELECT r.*, ifnull(f.flag, ifnull(g.flag, 0)) AS flag, " +
    "ifnull(nullif(f.remark, ''), ifnull(f.nickname, ifnull(g.name, r.id))) AS name FROM recent_session r " +
    "LEFT JOIN friend_user f ON r.channelType=0 AND f.address=r.id LEFT JOIN group_info g ON r.channelType=1 AND g.gid=r.id"
/**
 * Makes [message] its session's last message (creating the session), adding [unread]. Drafts are never
 * changed here, whatever [updateDraft].
 */
suspend fun RecentSessionDao.upsertRecent(message: ChatMessage, unread: Int, updateDraft: Boolean) {
    val id = MessageUtils.getTargetId(message)
    DatabaseProvider.getDatabase().messageDao().run {
        insertSessionIfAbsent(id, message.channelType, message.msg)
        updateSessionLog(id, message.channelType, unread, false, message.logId, message.from, message.target,
            message.datetime, message.state, message.msgType, message.msg)
    }
}
