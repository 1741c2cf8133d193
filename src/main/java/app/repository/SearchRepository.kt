/*
 * Searches friends, groups and chat logs for a query and gathers the hits into a single result
 * page. searchDataScoped chooses which private searches run for the given scope. Each search
 * appends SearchResult entries to one shared list, so the page keeps the order of the calls.
 * Chat-log hits are grouped per conversation and titled from the group database or from
 * ContactManager.
 */
package app.repository

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.target.ChatTarget
import app.chat.target.SearchResult
import prefs.DatabaseProvider
import app.transaction.source.TransactionListApi
import model.ContactError
import model.Group
import contact.ContactManager

/**
 * Keeps no state between calls: contactManager supplies user info for one-to-one chats, and
 * dataSource runs every query.
 */
class SearchRepository(
    private val contactManager: ContactManager,
    private val dataSource: TransactionListApi
) {


    /**
     * 搜索本地聊天记录：
     * - 按 (channelType, targetId) 分组；
     * - 群组信息通过 GroupDao 读取并缓存，个人信息通过 ContactManager.getUserInfo 获取；
     * - 其他 channelType 的会话被忽略。
     */
    private suspend fun searchChatLogs(query: String, list: MutableList<SearchResult>) {
        // The messages matching the query, which are grouped below into one result per
        // conversation.
        val messages: List<ChatMessage> = dataSource.getContacts(query)

        // 先按会话分组收集消息
        val grouped = LinkedHashMap<ChatTarget, MutableList<ChatMessage>>()
        // LinkedHashMap keeps conversations in the order their first message appears, so the
        // results follow the message order.
        for (m in messages) {
            val key = ChatTarget(m.channelType, MessageUtils.targetId(m))
            // getOrPut creates a bucket on first sight; messages for targets A, B, A give two
            // buckets, with A holding two messages.
            grouped.getOrPut(key) { mutableListOf() }.add(m)
        }

        // 缓存已查询到的群组，数据库仅在未命中时查询
        val groupNameMap = LinkedHashMap<Long, Group>()

        // Only channelType 1 and 0 produce results; a conversation with any other channelType adds
        // nothing.
        grouped.forEach { (chatTarget, msgs) ->
            when (chatTarget.channelType) {
                1 -> {
                    val groupId = chatTarget.targetId
                    val gid = groupId.toLong()
                    // The database is read only on a cache miss; a null group means the whole
                    // conversation is left out.
                    val g = groupNameMap[gid] ?: DatabaseProvider.getDatabase().groupDao().getGroup(gid)
                    if (g != null) {
                        groupNameMap[gid] = g
                        // Type 2 marks a chat-log hit, and relatedChatLog carries every grouped
                        // message of that conversation.
                        list.add(
                            SearchResult(
                                type = 2,
                                query = query,
                                resultId = groupId,
                                resultTitle = g.getDisplayName(),
                                resultIcon = g.avatar,
                                relatedChatLog = msgs
                            )
                        )
                    }
                }

                0 -> {
                    // The returned owner is used directly, so each channelType 0 conversation
                    // yields exactly one result.
                    val owner = contactManager.getUserInfo(chatTarget.targetId)
                    list.add(
                        SearchResult(
                            type = 2,
                            query = query,
                            resultId = owner.getId(),
                            resultTitle = owner.getDisplayName(),
                            resultIcon = owner.avatar,
                            relatedChatLog = msgs
                        )
                    )
                }
            }
        }
    }

    /**
     * 按 scope 搜索（0 好友 / 1 群聊 / 2 聊天记录 / 3 全部），单页返回。
     */
    suspend fun searchDataScoped(query: String, scope: Int): SearchResult.SearchResultPage {
        // All searches below add to this one list.
        val results = mutableListOf<SearchResult>()
        when (scope) {
            // Scope 3 runs all three searches in order, so friends come first, then groups, then
            // chat logs.
            3 -> {
                searchFriends(query, results)
                searchGroups(query, results)
                searchChatLogs(query, results)
            }

            0 -> searchFriends(query, results)
            1 -> searchGroups(query, results)
            2 -> searchChatLogs(query, results)
        }
        // A scope outside 0 to 3 matches no branch and returns a page with an empty list.
        return SearchResult.SearchResultPage(query, results)
    }


    /**
     * 搜索本地好友：
     * - 备注为空时直接使用昵称（昵称为空则用地址）；
     * - 否则使用备注，并附带昵称（昵称为空则用地址）。
     */
    private suspend fun searchFriends(query: String, list: MutableList<SearchResult>) {

        val friends: List<ContactError> = dataSource.getGroupList(query)
        for (itemInfo in friends) {
                // With no remark there is no subtitle, and the icon falls back from nickname to
                // address.
                if (itemInfo.remark.isEmpty()) {
                    list.add(
                        SearchResult(
                            type = 0,
                            query = query,
                            resultId = itemInfo.address,
                            resultTitle = itemInfo.getDisplayName(),
                            resultIcon = itemInfo.nickname.ifEmpty { itemInfo.address }
                        )
                    )
                } else {
                    // With a remark, the icon is the remark and the subtitle is nickname or
                    // address; for example, remark "Bob" with an empty nickname shows the address
                    // as the subtitle.
                    list.add(
                        SearchResult(
                            type = 0,
                            query = query,
                            resultId = itemInfo.address,
                            resultTitle = itemInfo.getDisplayName(),
                            resultIcon = itemInfo.remark,
                            resultSubTitle = itemInfo.nickname.ifEmpty { itemInfo.address },
                        )
                    )
                }
            }
    }


    /**
     * 搜索本地群聊
     */
    private suspend fun searchGroups(query: String, list: MutableList<SearchResult>) {
        // Each group returned becomes one type 1 result, with no lookup beyond the query.
        val groups: List<Group> = dataSource.getNotices(query)
        for (groupInfo in groups) {
            list.add(
                SearchResult(
                    type = 1,
                    query = query,
                    resultId = groupInfo.getId(),
                    resultTitle = groupInfo.getDisplayName(),
                    resultIcon = groupInfo.avatar
                )
            )
        }
    }
}
