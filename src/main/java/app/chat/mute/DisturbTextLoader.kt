/*
 * Fills a session row's preview with the sender's group display name followed by the message
 * content, after a suspending lookup of that group member.
 */
package app.chat.mute

import android.widget.TextView
import app.chat.data.RecentMsg
import com.bravarex.chat.conversation.SessionListFragment

suspend fun SessionListFragment.disturbTextLoader(item: RecentMsg, tvMessage: TextView) {
    val address = item.id
    val uid = item.message.fromUid
    val user = getContactManager().getGroupUserInfoFast(address, uid)
    // 仅当 TextView 仍绑定同一会话时才更新
    if (tvMessage.tag == item.id) {
        // For example, display name X and content hi give "X:hi", with no space after the colon.
        val message = "${user.getDisplayName()}:${item.content}"
        tvMessage.text = message
    }
}
