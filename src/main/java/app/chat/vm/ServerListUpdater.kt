/*
 * Stores the chat server groups from a fetched server list in serverGroupsCache and leaves the
 * contract servers unused.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import app.chat.target.ServerList

class ServerListUpdater(private val model: ServerManageViewModel) :
    (ServerList) -> Unit {

    override fun invoke(state: ServerList) {
        model.serverGroupsCache.value = state.chatServers
    }
}
