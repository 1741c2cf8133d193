/*
 * Carries one page of media section entities with refresh and last-page flags.
 */
package app.chat.vm

import java.io.Serializable

data class ChatMediaWrapper(
    val list: List<ChatMediaEntity>,
    val isRefresh: Boolean,
    val isLastPage: Boolean
) : Serializable
