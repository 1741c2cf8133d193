package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import entity.MessageKey

/** packet_message: the red packet each red-packet message carries. */
@Dao
interface PacketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(key: MessageKey)
}
