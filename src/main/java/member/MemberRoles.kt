package member

import app.chat.data.GroupMemberView

/** A group member's role (GroupMemberView.role): 2 the owner, 1 an admin, 0 a member. */
object MemberRoles {
    @JvmStatic
    fun isOwner(member: GroupMemberView): Boolean = member.role == 2

    @JvmStatic
    fun isAdmin(member: GroupMemberView): Boolean = member.role == 1
}
