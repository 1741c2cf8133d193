package app.chat.vm

import androidx.lifecycle.LiveDataScope
import app.address.FormatUtils
import com.bravarex.chat.vm.ContactSelectViewModel

suspend fun LiveDataScope<List<Any>>.contactSearchFlow(
    model: ContactSelectViewModel,
    keywords: String
) {
    // A cleared bit skips that query entirely and gives an empty list.
    val friends = if ((model.pageSize and 1) == 0) emptyList()
    else model.database.friendUserDao()
        .searchUsers(FormatUtils.formatKeyword(keywords), 1)
    val groups = if ((model.pageSize and 2) == 0) emptyList()
    else model.database.groupDao()
        .searchGroups(FormatUtils.formatKeyword(keywords), 1)
    // Each list is sorted separately, then concatenated with friends first.
    val inputTexts = friends.sortedWith(ContactSelectViewModel.getSearchModel(model))
            .plus(groups.sortedWith(ContactSelectViewModel.getSearchModel(model)))
    emit(inputTexts)
}
