package app.chat.target

import java.io.Serializable

/** The reply to removing group members: the members removed. */
data class MultisigInfo(val userIds: List<String>) : Serializable
