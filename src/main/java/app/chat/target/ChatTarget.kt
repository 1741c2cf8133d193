/*
 * Serializable, mutable pair of a channel type and a target id.
 */
package app.chat.target

import java.io.Serializable

data class ChatTarget(var channelType: Int, var targetId: String): Serializable
