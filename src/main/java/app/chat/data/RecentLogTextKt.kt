/*
 * Builds the one-line preview text shown for a session from a RecentLog, and makes a RecentLog
 * from a chat message. The message type number picks the preview: most types map to a fixed string
 * resource, and System, Text, Notification and File messages add their text or file name.
 */
package app.chat.data

import app.arch.ArchContext
import com.bravarex.chat.core.R
import dtalk.biz.Biz
import message.MessageContent
import app.chat.data.ChatMessage as MessageEntity

/**
 * A type number that forNumber does not match falls to the unknown label. For example, a System
 * message with content "hi" gives the core_msg_type1 string followed by "hi".
 */
fun RecentLog.toPreviewText(): String = when (Biz.MessageType.forNumber(msgType)) {
      Biz.MessageType.System -> ArchContext.getString(R.string.core_msg_type1) + msg.content
      Biz.MessageType.Text -> msg.content ?: ""
      Biz.MessageType.Audio -> ArchContext.getString(R.string.core_msg_type2)
      Biz.MessageType.Image -> ArchContext.getString(R.string.core_msg_type3)
      Biz.MessageType.Video -> ArchContext.getString(R.string.core_msg_type5)
      Biz.MessageType.File -> ArchContext.getString(R.string.core_msg_type6)+msg.fileName
      Biz.MessageType.Notification -> ArchContext.getString(R.string.core_msg_type7) + msg.content
      Biz.MessageType.Forward -> ArchContext.getString(R.string.core_msg_type8)
      Biz.MessageType.RTCCall -> {
            // An rtcType of 1 picks one call label, and any other value, including 0, picks the
            // other.
            if (msg.rtcType == 1) {
                  ArchContext.getString(R.string.core_msg_type9_1)
            } else {
                  ArchContext.getString(R.string.core_msg_type9_2)
            }
      }
      Biz.MessageType.Transfer -> ArchContext.getString(R.string.core_msg_type10)
      Biz.MessageType.RedPacket -> ArchContext.getString(R.string.core_msg_type12)
      // Card types 1 to 3 have their own labels, and any other card type previews as an empty
      // string.
      Biz.MessageType.ContactCard ->
            when (msg.cardType) {
                  1 -> ArchContext.getString(R.string.core_msg_type13_1)
                  2 -> ArchContext.getString(R.string.core_msg_type13_2)
                  3 -> ArchContext.getString(R.string.core_msg_type13_3)
                  else -> ""
            }
      else -> ArchContext.getString(R.string.core_msg_type_unknown)
}

// Only the fields needed for the preview text are copied into a fresh message
val MessageEntity.toRecentLog: RecentLog
      get() {
            // The id, parties, time, state and type are passed on unchanged, so the preview's type
            // switch sees the message's own type.
            val source = msg
            return RecentLog(logId, from, target, datetime, state, msgType, MessageContent().apply {
                  content = source.content
                  fileName = source.fileName
                  rtcType = source.rtcType
                  cardType = source.cardType
            })
      }
