package app.chat.vm

import result.Result
import target.ServerListPair
import com.bravarex.chat.vm.ChooseServerViewModel

internal suspend fun ChooseServerViewModel.fetchServerList(): Result<ServerListPair> {
    val result = repository.fetchServers()

    // Local rows are read after the remote fetch. Type is set separately because ServerItem takes
    // only name and address.
    val recentType1 = database.groupDao().getRecentType1()
    val items1 = recentType1.map {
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
                    success.recentType1 + items1,
                    success.recentType2 + items2))
        }
        else -> {
            // The error is posted, but the result stays Success, so callers still get the local
            // servers.
            errorLiveData.postValue(result.exception.message)
            Result.Success(ServerListPair(items1, items2))
        }
    }
}
