/*
 * Account and group lookups for contacts, group lists, notices and message records; unlike the
 * other APIs here, they return bare lists, not Result wrappers.
 */
package app.transaction.source

import app.chat.data.ChatMessage
import app.chat.target.ChatTarget
import model.ContactError
import model.Group

interface TransactionListApi {
    suspend fun getContacts(id:String): List<ChatMessage>

    suspend fun getGroupList(account:String): List<ContactError>

    suspend fun filterRecords(group:String, target:ChatTarget): List<ChatMessage>

    suspend fun searchRecords(group:String, target:ChatTarget): List<ChatMessage>
    
    suspend fun getNotices(account:String): List<Group>
}
