package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import server.ServerListState

class ServerListUpdater(private val model: ServerManageViewModel) :
    (ServerListState) -> Unit {

    /**
     * Only the state's title reaches the cache; its nodes are not stored.
     */
    override fun invoke(state: ServerListState) {
        model.serverGroupsCache.value = state.title()
    }
}
