package message

import entity.MessageParticipant
import java.io.Serializable

/**
 * Where a forwarded message came from: the original channel type, sender and target. Stored as
 * JSON in chat_message's nullable `source` column by MessageConverter.
 */
data class MessageSource(
    var channelType: Int,
    var from: MessageParticipant,
    var target: MessageParticipant
) : Serializable
