package contact

import app.chat.data.GroupMemberView

/**
 * A group's members by address, with its admins and its owner apart (app.utils.ObserverDispatcher case 6 fills
 * them from each member list). Nothing in the first commit creates one.
 */
class MemberCache {
    @JvmField
    val allMembers = LinkedHashMap<String, GroupMemberView>()

    @JvmField
    val admins = LinkedHashMap<String, GroupMemberView>()

    @JvmField
    val owners = LinkedHashMap<String, GroupMemberView>()
}
