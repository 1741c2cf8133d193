package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's own note on a transaction, kept on the device only, in AppDatabase's local_tx_note.
 */
@Entity(tableName = "local_tx_note")
data class LocalNote(
    @PrimaryKey val hash: String,
    val note: String,
)
