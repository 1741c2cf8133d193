package app.chat.vm

import result.Result
import target.ServerListPair
import com.bravarex.chat.vm.ServerManageViewModel

internal suspend fun ServerManageViewModel.fetchServerList(): Result<ServerListPair> {
    // A failed fetch is never reported here; the function always returns Success, falling back to
    // stored servers.
    val result = discover.fetchServers()

    // Type is assigned after construction because ServerItem takes only name and address.
    val recentType1 = database.groupDao().getRecentType1()
    val item1 = recentType1.map {
        val item = ServerListPair.ServerItem(it.name, it.address)
        item.type = it.type
        item
    }

    val recentType2 = database.groupDao().getRecentType2()
    val items2 = recentType2.map {
        val item = ServerListPair.ServerItem(it.name, it.address)
        item.type = it.type
        item
    }
    // locally stored servers are appended to the fetched ones; on failure only the local ones are returned
    return when (result) {
        is Result.Success -> {
            val success = result.value
            Result.Success(ServerListPair(
                    success.recentType1 + item1,
                    success.recentType2 + items2))
        }
        else -> Result.Success(ServerListPair(item1, items2))
    }
}
