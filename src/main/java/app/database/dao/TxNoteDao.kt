/*
 * Room access to local_tx_note: a LiveData that follows the note with a given hash, and an insert
 * that replaces any row with the same key.
 */
package app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.LocalNote

@Dao
interface TxNoteDao {

    /**
     * Emits null while no row has this hash.
     */
    @Query("SELECT * FROM local_tx_note WHERE hash=:hash")
    fun observeByHash(hash: String): LiveData<LocalNote?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(note: LocalNote)

}
