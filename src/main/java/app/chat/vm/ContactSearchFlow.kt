/*
 * Searches friends and groups with the trimmed keywords, skipping each kind whose getPageSize()
 * bit is clear, and emits the matched friends followed by the matched groups.
 */
package app.chat.vm

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.vm.ContactSelectViewModel

suspend fun LiveDataScope<List<app.chat.target.ChatTargetOwner>>.contactSearchFlow(
    model: ContactSelectViewModel,
    keywords: String
) {
    val friends = if ((model.getPageSize() and 1) == 0) emptyList()
    else model.database.friendUserDao()
        .searchUsers(keywords.trim(), 1)
    val groups = if ((model.getPageSize() and 2) == 0) emptyList()
    else model.database.groupDao()
        .searchGroups(keywords.trim(), 1)
    // Each part is sorted on its own, so groups never mix in among friends.
    val inputTexts = friends.sortedWith(model.searchModel)
            .plus(groups.sortedWith(model.searchModel))
    emit(inputTexts)
}
