/*
 * Refreshes a session row's preview text, suspending to look up the sender's group member info
 * before writing the name-prefixed content.
 */
package app.chat.mute

import android.widget.TextView
import app.chat.data.RecentMsg
import com.bravarex.chat.conversation.SessionListFragment

suspend fun SessionListFragment.disturbTextRefresher(item: RecentMsg, tvMessage: TextView) {
    val address = item.id
    val uid = item.message.fromUid
    // The session id is passed as the group address, so the lookup treats every session handled
    // here as a group.
    val user = getContactManager().getGroupUserInfoFast(address, uid)
    // 仅当 TextView 仍绑定同一会话时才更新
    if (tvMessage.tag == item.id) {
        val message = "${user.getDisplayName()}:${item.content}"
        tvMessage.text = message
    }
}
