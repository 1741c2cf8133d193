/*
 * Shows a session preview with an unread count: it looks up the sender's group display name, then
 * formats the count and the "name:content" text into a string resource.
 */
package app.chat.mute

import android.widget.TextView
import app.chat.data.RecentMsg
import com.bravarex.chat.R
import com.bravarex.chat.conversation.SessionListFragment

suspend fun SessionListFragment.disturbUnreadTextLoader(item: RecentMsg, tvMessage: TextView) {
    val address = item.id
    val uid = item.message.fromUid
    val user = getContactManager().getGroupUserInfoFast(address, uid)
    // 仅当 TextView 仍绑定同一会话时才更新
    if (tvMessage.tag == item.id) {
        val message = "${user.getDisplayName()}:${item.content}"
        // The unread count is passed as the first format argument and the joined preview as the
        // second.
        tvMessage.text = getString(R.string.chat_tips_unread_num, item.unreadCount, message)
    }
}
