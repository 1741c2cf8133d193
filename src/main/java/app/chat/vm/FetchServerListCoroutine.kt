/*
 * Builds the server list for ChooseServerViewModel from a repository fetch plus recent local rows,
 * which become nodes that keep their stored type and id.
 */
package app.chat.vm

import result.Result
import app.chat.target.ServerList
import com.bravarex.chat.vm.ChooseServerViewModel

internal suspend fun ChooseServerViewModel.fetchServerList(): Result<ServerList> {
    val result = repository.fetchServerList()

    // Type 1 rows are added to chatServers, and type 2 rows to contractServers.
    val recentType1 = database.groupDao().getRecentType1()
    val items1 = recentType1.map {
        val item = ServerList.Node(it.name, it.address)
        item.type = it.type
        item.id = it.id
        item
    }

    val recentType2 = database.groupDao().getRecentType2()
    val items2 = recentType2.map {
        val item = ServerList.Node(it.name, it.address)
        item.type = it.type
        item.id = it.id
        item
    }

    // locally stored servers are appended to the fetched ones; on failure only the local ones are returned
    return when (result) {
        is Result.Success -> {
            val success = result.data
            Result.Success(ServerList(
                    success.chatServers + items1,
                    success.contractServers + items2))
        }
        else -> {
            // postValue is used here, unlike the value assignments elsewhere, so the error can be
            // delivered off the main thread, while the caller still gets Success.
            messageLiveData.postValue(result.error().message)
            Result.Success(ServerList(items1, items2))
        }
    }
}
