package app.chat.target

import com.bravarex.chat.core.data.bean.Server
import model.Group
import java.io.Serializable

/** A group as the chat server's group calls return it (group info, created group, group list page). */
data class Transaction2(
    val id: Long,
    val avatar: String?,
    val name: String?,
    val publicName: String?,
    val key: String?,
    val groupType: Int,
    val markId: String?,
    val owner: GroupMemberInfo?,
    val person: GroupMemberInfo?,
    val members: List<GroupMemberInfo>?,
    val memberNum: Int,
    val adminNum: Int,
    val muteNum: Int,
    val maximum: Int,
    val status: Int,
    val friendType: Int,
    val joinType: Int,
    val muteType: Int,
) : Serializable {

    val groupId: Long get() = id

    /** The group row for this group, on [server], with the local [flag]s; the name as the group key decrypts it. */
    fun toGroup(server: Server, flag: Int): Group = Group(
        id, avatar.orEmpty(), app.security.crypto.decryptString(name, key), publicName.orEmpty(), key, groupType, server, flag, markId.orEmpty(),
        owner ?: GroupMemberInfo("", 0, "", 0L), person, members, memberNum, adminNum, muteNum, maximum, status,
        friendType, joinType, muteType
    )

    /** A page of the group list. */
    data class Page(val items: List<Transaction2>) : Serializable
}
