package app.chat.target

import app.chat.data.ChatMessage
import java.io.Serializable

/** One local search hit: type 0 friend, 1 group, 2 a conversation's matching messages. */
data class SearchResult(
    val type: Int,
    val query: String,
    val resultId: String,
    val resultTitle: String,
    val resultIcon: String?,
    val resultSubTitle: String? = null,
    val relatedChatLog: List<ChatMessage>? = null
) : Serializable {
    val title get() = resultTitle
    val avatar get() = resultIcon
    val nickname get() = resultSubTitle
    val keywords get() = query
    val keyword get() = query
    val messages get() = relatedChatLog
    val name get() = resultTitle
    val address get() = resultId

    /** The results of one search for [key]; null results mean no search was run. */
    data class SearchResultPage(val key: String?, val results: List<SearchResult>?) : Serializable {
        val keyword get() = key
    }
}
