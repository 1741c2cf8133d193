package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A server the user entered, in AppDatabase's server_history: [type] 1 is a chat server, 2 a contract
 * server; [id] 0 lets the database number a new row.
 */
@Entity(tableName = "server_history")
data class ChatEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String,
    val address: String,
    val type: Int,
    val custom: Int,
)
