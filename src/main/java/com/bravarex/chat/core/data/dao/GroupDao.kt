/*
 * Stores group_info rows as Group, keyed by gid, and both insert methods replace any row that
 * shares the key. Flags are a bit mask: flag queries match rows holding every requested bit, and
 * addFlag and removeFlag set or clear bits in place. Single columns are updated directly, but
 * member role and mute time live inside the Group object, so changing them reads the row, edits it
 * and writes it back whole.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import model.Group

@Dao
interface GroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroups(groups: List<Group>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroup(group: Group)

    @Query("SELECT * FROM group_info WHERE gid=:gid")
    fun getGroupLive(gid: Long): LiveData<Group>

    @Query("SELECT * FROM group_info WHERE gid=:gid")
    suspend fun getGroup(gid: Long): Group?

    @Query("SELECT * FROM group_info WHERE flag & :flag == :flag")
    suspend fun getGroupsByFlag(flag: Int): List<Group>?

    @Query("SELECT * FROM group_info WHERE serverUrlKey=:server AND flag & :flag == :flag")
    fun getServerGroupsLive(server: String, flag: Int): LiveData<List<Group>>?

    @Query("SELECT * FROM group_info WHERE flag & :flag = :flag AND (name LIKE '%'||:keywords||'%' OR publicName LIKE '%'||:keywords||'%' OR searchKey LIKE '%'||:keywords||'%')")
    suspend fun searchGroups(keywords: String, flag: Int): List<Group>

    @Query("UPDATE group_info SET flag=flag | :flag WHERE gid=:gid")
    suspend fun addFlag(gid: Long, flag: Int)

    /**
     * Clears only the given bits: flag 5 with removeFlag(gid, 4) becomes 1.
     */
    @Query("UPDATE group_info SET flag=flag & ~:flag WHERE gid=:gid")
    suspend fun removeFlag(gid: Long, flag: Int)

    @Query("UPDATE group_info SET joinType=:joinType WHERE gid=:gid")
    suspend fun updateJoinType(gid: Long, joinType: Int)

    @Query("UPDATE group_info SET friendType=:friendType WHERE gid=:gid")
    suspend fun updateFriendType(gid: Long, friendType: Int)

    @Query("UPDATE group_info SET muteType=:muteType WHERE gid=:gid")
    suspend fun updateMuteType(gid: Long, muteType: Int)

    @Query("UPDATE group_info SET name=:name WHERE gid=:gid")
    suspend fun updateName(gid:Long,name:String)

    @Query("UPDATE group_info SET avatar=:avatar WHERE gid=:gid")
    suspend fun updateAvatar(gid: Long,avatar:String)

    /**
     * Adds num to the stored count; a negative num lowers it, so 10 with -1 becomes 9.
     */
    @Query("UPDATE group_info SET memberNum=memberNum+:num WHERE gid=:gid")
    suspend fun addMemberNum(gid: Long,num:Int)

    @Query("UPDATE group_info SET name=:name, publicName=:publicName WHERE gid=:gid")
    suspend fun updateNameAndPublicName(gid: Long,name:String,publicName:String)

    @Query("DELETE FROM group_info WHERE gid=:gid")
    suspend fun deleteGroup(gid: Long)

    /**
     * Does nothing when the group is absent; if getMemberInfo returns null, the unchanged row is
     * still rewritten.
     */
    suspend fun changeMyRole(gid: Long, role: Int) {
        getGroup(gid)?.let {
            it.getMemberInfo()?.setRole(role)
            insertGroup(it)
        }
    }

    /**
     * Follows the same read, edit and write path as changeMyRole, storing the new mute time
     * instead.
     */
    suspend fun changeMyMuteTime(gid: Long, muteTime: Long) {
        getGroup(gid)?.let {
            it.getMemberInfo()?.setMuteTime(muteTime)
            insertGroup(it)
        }
    }
}
