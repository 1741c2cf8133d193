/*
 * Declares the Room operations on group_user: suspend inserts, deletes and single-member updates
 * matched by gid and address, plus member lists exposed as LiveData of GroupMemberView.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.data.GroupMemberView
import model.GroupUserEntity

/** group_user: the members of each group, keyed by (gid, address). */
@Dao
interface GroupUserDao {
    /**
     * REPLACE makes an insert of a member that is already stored overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(member: GroupUserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(members: List<GroupUserEntity>)

    /**
     * Removes one member, while deleteByGroupId below clears every member of the group at once.
     */
    @Query("DELETE FROM group_user WHERE gid=:gid AND address=:address")
    suspend fun removeMember(gid: Long, address: String)

    @Query("DELETE FROM group_user WHERE gid=:gid")
    suspend fun deleteByGroupId(gid: Long)

    /**
     * Like the other updates here, this changes nothing when gid and address match no row.
     */
    @Query("UPDATE group_user SET muteTime=:muteTime WHERE gid=:gid AND address=:address")
    suspend fun updateMuteTime(gid: Long, address: String, muteTime: Long)

    @Query("UPDATE group_user SET role=:role WHERE gid=:gid AND address=:address")
    suspend fun updateRole(gid: Long, address: String, role: Int)

    @Query("UPDATE group_user SET nickname=:nickname WHERE gid=:gid AND address=:address")
    suspend fun updateNickname(gid: Long, address: String, nickname: String)

    /**
     * Returns null when the member is not stored.
     */
    @Query("SELECT * FROM group_user WHERE gid=:gid AND address=:address")
    suspend fun getMember(gid: Long, address: String): GroupUserEntity?

    @Query("SELECT * FROM group_user WHERE gid=:gid")
    fun getGroupUsers(gid: Long): LiveData<List<GroupMemberView>>

    /** The members flagged [flag] (AppUtils stores members with 1) whose nickname or search key holds [keywords]. */
    fun searchGroupUsers(gid: Long, keywords: String, flag: Int): LiveData<List<GroupMemberView>>

    /** The members under [role] whose mute ends after [time]. */
    fun getMutedMembers(gid: Long, time: Long, role: Int): LiveData<List<GroupMemberView>>
}
