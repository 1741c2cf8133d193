/*
 * Stores and reads focus records in message_focus_user by logId: inserts skip rows whose key
 * already exists, lists come newest first by datetime, and hasFocused turns the matching row count
 * into a yes or no.
 */
package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.FocusUser

@Dao
interface FocusUserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessage(message: FocusUser)

    @Query("SELECT * FROM message_focus_user WHERE logId=:logId ORDER BY datetime DESC")
    suspend fun getFocusList(logId: Long): List<FocusUser>

    suspend fun hasFocused(logId: Long, address: String): Boolean {
        return countFocused(logId, address) > 0
    }

    @Query("SELECT count(datetime) FROM message_focus_user WHERE logId=:logId AND uid=:address")
    suspend fun countFocused(logId: Long, address: String): Int
}
