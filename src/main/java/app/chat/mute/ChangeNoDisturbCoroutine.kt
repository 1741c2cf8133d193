/*
 * Sets or clears flag bit 8 on a friend record (channel type 0) or a group record (channel type
 * 1), choosing the DAO by channel type; any other channel type changes nothing.
 */
package app.chat.mute

import com.bravarex.chat.conversation.SessionViewModel

// channelType 为 0 时按好友处理，为 1 时按群组处理
suspend fun changeNoDisturbCoroutine(
    channelType: Int,
    noDisturb: Boolean,
    viewModel: SessionViewModel,
    id: String
) {
    if (channelType == 0) {
        val friendUserDao = viewModel.database.friendUserDao()
        if (noDisturb) {
            friendUserDao.addFlag(id, 8)
        } else {
            friendUserDao.clearFlag(id, 8)
        }
    } else if (channelType == 1) {
        val groupDao = viewModel.database.groupDao()
        // Group ids are stored as Long, so a non-numeric id throws here before any flag changes.
        val gid = id.toLong()
        if (noDisturb) {
            groupDao.addFlag(gid, 8)
        } else {
            groupDao.removeFlag(gid, 8)
        }
    }
}
