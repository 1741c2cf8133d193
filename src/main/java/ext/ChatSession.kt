package ext

import entity.MessageParticipant
import settings.AppSettings

/** The logged-in account as one end of a forwarded message's source: its address and nickname. */
fun AppSettings.toChatSession() = MessageParticipant(address.orEmpty(), current.value?.nickname.orEmpty())

/** The logged-in account's address, the current user's id. */
fun AppSettings.currentUserId() = address

/** The account as a contact ([netutils.AppUtils.toChatSession]). */
fun AppSettings.getChatSession() = netutils.AppUtils.toChatSession(this)
