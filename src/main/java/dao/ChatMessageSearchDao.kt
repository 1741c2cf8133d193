package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.data.ChatMessage
import app.chat.data.SearchHistory

/** Local search: the search history and the full-text search of chat messages (chat_message_fts). */
@Dao
interface ChatMessageSearchDao {
    @Query("SELECT * FROM search_history ORDER BY searchTime DESC")
    fun getAll(): LiveData<List<SearchHistory>>

    /** Messages whose indexed text matches the FTS query [keywords], newest first. */
    @Query("SELECT chat_message.* FROM chat_message JOIN chat_message_fts ON chat_message.rowid = chat_message_fts.docid WHERE chat_message_fts MATCH :keywords ORDER BY chat_message.datetime DESC")
    suspend fun searchMessages(keywords: String): List<ChatMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistory(history: SearchHistory)

    @Delete
    suspend fun deleteHistory(history: SearchHistory)

    @Query("DELETE FROM search_history")
    suspend fun clearHistory()
}
