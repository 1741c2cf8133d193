/*
 * Room row that stores each search keyword once, with the time it was searched.
 */
package app.chat.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "search_history")
data class SearchHistory(@PrimaryKey var keywords: String,
                         var searchTime: Long
) : Serializable
