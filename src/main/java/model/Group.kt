package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.chat.target.GroupMemberInfo
import com.bravarex.chat.core.data.bean.Server
import data.converter.DisplayListConverter
import data.converter.MessageConverter
import data.converter.ServerConverter
import java.io.Serializable

/**
 * A chat group, one row of group_info keyed by gid.
 */
@Entity(tableName = "group_info")
@TypeConverters(ServerConverter::class, MessageConverter::class, DisplayListConverter::class)
data class Group(
    @PrimaryKey
    var gid: Long,
    override var avatar: String,
    var name: String,
    var publicName: String,
    /** The group's message key; null when not known. */
    @ColumnInfo(name = "key")
    var key: String?,
    var groupType: Int,
    /** The server that hosts the group. */
    var server: Server,
    var flag: Int,
    var markId: String,
    var owner: GroupMemberInfo,
    /** The current user's own membership; null when not a member. */
    var person: GroupMemberInfo?,
    var members: List<GroupMemberInfo>?,
    var memberNum: Int,
    var adminNum: Int,
    var muteNum: Int,
    var maximum: Int,
    var status: Int,
    var friendType: Int,
    var joinType: Int,
    var muteType: Int
): app.chat.target.ChatTargetOwner {
    override fun getId(): String = gid.toString()

    override fun getType(): Int = 1

    override val servers: List<Server> get() = listOf(server)

    override fun getDisplayName(): String = name.ifEmpty { publicName }

    /** The hosting server's address, which the server's group list is queried by. */
    var serverUrlKey: String = server.address

    /** Text the local search matches against. */
    var searchKey: String = ""

    override fun priority(): Int = friendType

    /** What AppUtils reads of a group (getGroupType, getGroupRole). */
    override val extras get() = androidx.core.os.bundleOf("GROUP_TYPE" to groupType, "GROUP_ROLE" to person?.getRole())

    /** The current user's membership ([person]). */
    fun getMemberInfo(): GroupMemberInfo? = person
}
