package app.chat.data

import java.io.Serializable

/**
 * A member of a group as the chat shows it: the member row's values (role, mute type, nickname in the group,
 * mute time) with the user's own name, avatar and phone.
 */
data class GroupMemberView(
    val gid: String,
    val userId: String,
    val role: Int,
    val muteType: Int,
    override val nickname: String,
    val muteTime: Long,
    val name: String?,
    override val avatar: String?,
    val phone: String?,
    val extra: Any?,
) : app.chat.target.ChatTargetOwner {
    override fun getId(): String = userId

    override fun getType(): Int = 0

    fun muteEndTime(): Long = muteTime

    /** The member's level in the group: its role (0 member, 1 admin, 2 owner). */
    val level: Int get() = role

    val memberId: String get() = userId

    val address: String get() = userId

    /** PriorityComparator sorts by it: the owner, then the admins, first. */
    override fun priority(): Int = role

    /** The nickname in the group, else the user's own name. */
    override fun getDisplayName(): String = nickname.ifEmpty { name ?: userId }
}
