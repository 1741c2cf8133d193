/*
 * Declares the Room insert for user_info and an extension that writes a user's chain fields while
 * leaving the columns it does not name untouched.
 */
package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import user.UserInfo
import androidx.room.withTransaction
import com.bravarex.chat.core.data.bean.Server
import data.converter.MapConverter
import data.converter.ServerListConverter
import prefs.DatabaseProvider

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserInfo(userInfo: UserInfo)
}

/** Saves a user's chain record, keeping the phone and email already stored for [address]. */
suspend fun UserInfoDao.insertWithoutPhone(address: String, nickname: String, avatar: String, publicKey: String,
                                           servers: List<Server>, chainAddress: Map<String, String>) {
    val db = DatabaseProvider.getDatabase()
    val row = arrayOf<Any?>(nickname, avatar, publicKey, ServerListConverter().serverListToJson(servers.toMutableList()),
        MapConverter().mapToJson(HashMap<String?, String?>(chainAddress)), address)
    db.withTransaction {
        // Both statements bind row in the same order. If the insert is ignored because the row
        // conflicts, the UPDATE still sets the five fields, with address as its WHERE argument. An
        // existing row therefore keeps its phone, email and searchKey, and a new row gets
        // searchKey ''.
        db.openHelper.writableDatabase.execSQL("INSERT OR IGNORE INTO user_info (nickname, avatar, publicKey, servers, chainAddress, address, searchKey) VALUES (?, ?, ?, ?, ?, ?, '')", row)
        db.openHelper.writableDatabase.execSQL("UPDATE user_info SET nickname=?, avatar=?, publicKey=?, servers=?, chainAddress=? WHERE address=?", row)
    }
}
