/*
 * Reads and writes friend_user rows as ContactError, joining company_user on address to fill
 * teamName, which is null when no company row matches. Users are picked by a bit mask in flag, and
 * a row matches when every requested bit is set, so mask 0 matches all rows. When the mask is 1,
 * getFriendList, searchUsers and searchUsersLive also drop rows that carry bit 2, in plain lists
 * directly and in LiveData through the two mapper classes. Bits change in place through bitwise
 * updates, while saveUser writes whole rows.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import model.ContactError

@Dao
interface FriendUserDao {
    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
    """
    )
    fun getAllUsersLive(): LiveData<List<ContactError>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriends(friends: List<ContactError>)

    @Query("SELECT * FROM friend_user")
    suspend fun getAllFriends(): List<ContactError>

    /**
     * 获取标记 1 的用户，并滤除 hasFlagTwo 为真的用户
     */
    suspend fun getFriendList(): List<ContactError> {
        // A row with flag 3 passes the SQL test for bit 1 but is dropped here, while flag 1 is
        // kept.
        return getFlaggedUsers(1).filter { !((it.flag and 2) == 2) }
    }

    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE flag & :flag=:flag
    """
    )
    suspend fun getFlaggedUsers(flag: Int): List<ContactError>

    /**
     * 按标记获取用户
     */
    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE flag & :flag=:flag
    """
    )
    fun getFlaggedUsersLive(flag: Int): LiveData<List<ContactError>>

    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE address=:address
    """
    )
    fun getUserDetailLive(address: String): LiveData<ContactError>

    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE address=:address
    """
    )
    /**
     * Returns null when no friend_user row has this address.
     */
    suspend fun getUserDetail(address: String): ContactError?

    @Query("UPDATE friend_user SET flag=flag | :flag WHERE address=:address")
    suspend fun addFlag(address: String, flag: Int)

    /**
     * Clears only the given bits: flag 3 with clearFlag(address, 2) becomes 1, and an unknown
     * address changes nothing.
     */
    @Query("UPDATE friend_user SET flag=flag & ~:flag WHERE address=:address")
    suspend fun clearFlag(address: String, flag: Int)

    /**
     * Overwrites remark for this address only and leaves the other columns as they are.
     */
    @Query("UPDATE friend_user SET remark=:remark WHERE address=:address")
    suspend fun updateRemark(address: String, remark: String)

    suspend fun saveUser(user: ContactError) {
        // Friends and blocked users (bit 2, which the block list, unblock's clearFlag and the message
        // filter read back) are kept; others are skipped. REPLACE overwrites any row with the same key.
        if (user.isFriend() || (user.flag and 2) == 2) {
            insertFriends(listOf(user))
        }
    }

    // 类型为 1 时，结果需滤除 hasFlagTwo 为真的用户
    suspend fun searchUsers(keywords: String?, type: Int): List<ContactError> {
        // Null or empty keywords skip the LIKE query and list every user holding the requested
        // bits.
        return if (keywords.isNullOrEmpty()) {
            if (type == 1) getFlaggedUsers(type).filter { !((it.flag and 2) == 2) } else getFlaggedUsers(type)
        } else {
            if (type == 1) searchFlaggedUsers(keywords, type).filter { !((it.flag and 2) == 2) }
            else searchFlaggedUsers(keywords, type)
        }
    }

    /**
     * Each keyword is matched as a substring of nickname, remark or searchKey; % and _ inside
     * keywords act as LIKE wildcards, and SQLite compares ASCII letters without regard to case.
     */
    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE (nickname LIKE '%'||:keywords||'%' OR remark LIKE '%'||:keywords||'%' OR searchKey LIKE '%'||:keywords||'%') 
        AND flag & :flag=:flag
        """
    )
    suspend fun searchFlaggedUsers(keywords: String, flag: Int): List<ContactError>

    fun searchUsersLive(keywords: String, flag: Int): LiveData<List<ContactError>> {
        return if (keywords.isEmpty()) {
            // Only mask 1 gets the bit-2 filter, applied to each emission; other masks return the
            // Room LiveData unchanged.
            if (flag == 1) getFlaggedUsersLive(flag).map(FriendUserSearchLiveMapOne()::apply)
            else getFlaggedUsersLive(flag)
        } else {
            if (flag == 1) searchFlaggedUsersLive(keywords, flag).map(FriendUserSearchLiveMapTwo()::apply)
            else searchFlaggedUsersLive(keywords, flag)
        }
    }

    @Query(
        """
        SELECT f.*, c.name as teamName
        FROM friend_user f
        LEFT JOIN company_user c
        ON f.address=c.id
        WHERE (nickname LIKE '%'||:keywords||'%' OR remark LIKE '%'||:keywords||'%' OR searchKey LIKE '%'||:keywords||'%') 
        AND flag & :flag=:flag
        """
    )
    fun searchFlaggedUsersLive(keywords: String, flag: Int): LiveData<List<ContactError>>
}
