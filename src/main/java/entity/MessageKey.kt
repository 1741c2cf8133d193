package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The red packet a red-packet message carries, one row of packet_message keyed by msgId.
 */
@Entity(tableName = "packet_message")
data class MessageKey(
    @PrimaryKey
    val msgId: String,
    val packetId: String?
)
