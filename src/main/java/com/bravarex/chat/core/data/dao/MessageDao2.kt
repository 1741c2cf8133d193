package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Query

/** A sent message's server answer: its log id, time and state, by msgId. */
@Dao
interface MessageDao2 {
    @Query("UPDATE chat_message SET logId=:logId, datetime=:datetime, state=:state WHERE msgId=:msgId")
    suspend fun updateLogInfo(msgId: String, logId: Long, datetime: Long, state: Int): Int
}
