package com.bravarex.chat.core.data.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.FtsOptions
import app.chat.data.ChatMessage

/**
 * The full-text index of chat_message: chat_message_fts, an external-content FTS4 table with the
 * mmicu tokenizer. `msg` and `source` are the stored JSON text.
 */
@Fts4(contentEntity = ChatMessage::class, tokenizer = "unicode61", order = FtsOptions.Order.DESC)
@Entity(tableName = "chat_message_fts")
data class MessageFtsPO(
    val logId: Long,
    val msgId: String,
    val channelType: Int,
    @ColumnInfo(name = "from")
    val from: String,
    val target: String,
    val datetime: Long,
    val state: Int,
    val msgType: Int,
    val msg: String,
    val source: String?,
    val searchKey: String
)
