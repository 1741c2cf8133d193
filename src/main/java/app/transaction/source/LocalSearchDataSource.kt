/*
 * Answers the local search from the account's database: messages, friends and groups come from
 * their DAOs with flag 1, and the two record searches find nothing.
 */
package app.transaction.source

import app.chat.data.ChatMessage
import app.chat.target.ChatTarget
import model.ContactError
import model.Group
import prefs.DatabaseProvider

/** The local search's data: chat logs (chat_message_fts), friends (flag 1) and groups (flag 1) of the account's database. */
class LocalSearchDataSource : TransactionListApi {
    /**
     * A getter, so each call asks DatabaseProvider again instead of holding one database.
     */
    private val db get() = DatabaseProvider.getDatabase()

    override suspend fun getContacts(id: String): List<ChatMessage> = db.chatMessageSearchDao().searchMessages(id)

    override suspend fun getGroupList(account: String): List<ContactError> = db.friendUserDao().searchUsers(account, 1)

    /**
     * Both record searches always answer an empty list, whatever group and target they get.
     */
    override suspend fun filterRecords(group: String, target: ChatTarget): List<ChatMessage> = emptyList()

    override suspend fun searchRecords(group: String, target: ChatTarget): List<ChatMessage> = emptyList()

    override suspend fun getNotices(account: String): List<Group> = db.groupDao().searchGroups(account, 1)
}
