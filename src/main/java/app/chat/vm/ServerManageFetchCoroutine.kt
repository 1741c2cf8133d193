/*
 * Merges the same way as the ChooseServerViewModel version, but fetches from discover and copies
 * only the stored type into each node, not its id. A failed fetch is dropped without any message,
 * so callers cannot tell it from a fetch that returned no servers.
 */
package app.chat.vm

import result.Result
import app.chat.target.ServerList
import com.bravarex.chat.vm.ServerManageViewModel

internal suspend fun ServerManageViewModel.fetchServerList(): Result<ServerList> {
    val result = discover.fetchServerList()

    val recentType1 = database.groupDao().getRecentType1()
    val item1 = recentType1.map {
        val item = ServerList.Node(it.name, it.address)
        item.type = it.type
        item
    }

    val recentType2 = database.groupDao().getRecentType2()
    val items2 = recentType2.map {
        val item = ServerList.Node(it.name, it.address)
        item.type = it.type
        item
    }
    // locally stored servers are appended to the fetched ones; on failure only the local ones are returned
    return when (result) {
        is Result.Success -> {
            val success = result.data
            Result.Success(ServerList(
                    success.chatServers + item1,
                    success.contractServers + items2))
        }
        else -> Result.Success(ServerList(item1, items2))
    }
}
