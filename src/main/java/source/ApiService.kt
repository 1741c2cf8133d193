package source

import app.chat.target.ServerList
import module.ModuleState
import result.Result

/**
 * The biz module's business requests, each answered as a [Result].
 */
interface ApiService {
    suspend fun fetchModuleState(): Result<List<ModuleState>>

    suspend fun fetchServerList(): Result<ServerList>
}
