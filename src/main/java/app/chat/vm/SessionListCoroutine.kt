package app.chat.vm

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.vm.ContactSelectViewModel
import sorting.StatusComparator

class SessionListCoroutine(
    private val viewModel: ContactSelectViewModel,
) {
    suspend fun run(
        scope: LiveDataScope<List<app.chat.target.ChatTargetOwner>>
    ) {
        // If both bits are set, both loaders' sessions are added and duplicates are kept.
        val list: MutableList<app.chat.data.RecentMsg> = mutableListOf()
        // Bit 1 and bit 2 of the flags select which session sources are loaded
        if ((viewModel.getPageSize() and 1) != 0) {
            list.addAll(viewModel.database.recentSessionDao().loadAllSessions())
        }
        if ((viewModel.getPageSize() and 2) != 0) {
            list.addAll(viewModel.database.recentSessionDao().loadRecentSessions())
        }
        // The final order comes only from the comparator, not from load order. The cast throws if
        // the model is not a StatusComparator.
        val result = list.sortedWith(viewModel.contactModelLazy)
        // Each session as its friend or group; one with someone not stored is left out.
        scope.emit(result.mapNotNull { if (it.channelType == 0) viewModel.database.friendUserDao().getUserDetail(it.id)
            else viewModel.database.groupDao().getGroup(it.id.toLong()) })
    }
}
