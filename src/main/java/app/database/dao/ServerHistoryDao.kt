/*
 * Room access to the server_history table: the two reads each return at most ten rows of one type
 * value, newest id first, and the writes insert a row, change a row's name and address by id, or
 * delete by id.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.ChatEntity

@Dao
interface ServerHistoryDao {

    @Query("SELECT * from server_history WHERE type=2 ORDER BY id DESC LIMIT 10")
    suspend fun getRecentType2(): List<ChatEntity>

    @Query("SELECT * from server_history WHERE type=1 ORDER BY id DESC LIMIT 10")
    suspend fun getRecentType1(): List<ChatEntity>

    @Insert
    suspend fun insertServer(serverResponseEntity: ChatEntity)

    /**
     * An id with no matching row changes nothing and raises no error.
     */
    @Query("UPDATE server_history SET name=:name, address=:address WHERE id=:id")
    suspend fun updateServer(id: Int, name: String, address: String)

    @Query("DELETE FROM server_history WHERE id=:id")
    suspend fun deleteServer(id: Int)
}
