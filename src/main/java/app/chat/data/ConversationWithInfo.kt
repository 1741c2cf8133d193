package app.chat.data

import entity.Conversation
import java.io.Serializable

/**
 * A session's unsent draft: its text and the message it quotes, stored as JSON in
 * recent_session's nullable `draft` column.
 */
data class ConversationWithInfo(
    var text: String = "",
    var reference: Conversation? = null
) : Serializable
