package entity

import androidx.room.Entity

/**
 * A user who focused (highlighted) a group message, one row of message_focus_user keyed by
 * (logId, uid).
 */
@Entity(tableName = "message_focus_user", primaryKeys = ["logId", "uid"])
data class FocusUser(
    val logId: Long,
    val uid: String,
    val datetime: Long
)
