package remote

import app.chat.target.ServerList
import app.net.ApiResult
import module.ModuleState
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The biz module's requests to the chat server (the CHAT domain that DomainConfig registers).
 */
interface BusinessRemoteApi {

    @Headers("Domain-Name: CHAT")
    @GET("/app/module/state")
    suspend fun fetchModuleState(): ApiResult<List<ModuleState>>

    @Headers("Domain-Name: CHAT")
    @GET("/app/server/list")
    suspend fun fetchServerList(): ApiResult<ServerList>
}
