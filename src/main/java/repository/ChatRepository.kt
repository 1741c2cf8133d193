package repository

import app.chat.target.ServerList
import result.Result
import source.ApiService

/**
 * The biz module's repository: its requests go through [dataSource].
 */
class ChatRepository(val dataSource: ApiService) {

    /** The server list of the last successful fetch; null until one succeeds. */
    @Volatile
    var serverList: ServerList? = null
        private set

    /**
     * Fetches the server list and keeps it in [serverList]; a failure leaves the list kept before.
     */
    suspend fun fetchServerList(): Result<ServerList> {
        return dataSource.fetchServerList().also { result ->
            result.dataOrNull()?.let { serverList = it }
        }
    }
}
