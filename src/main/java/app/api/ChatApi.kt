package app.api

import result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The chat server's message calls, on the chosen chat server (the CHAT host). */
interface ChatApi {
    @Headers("Domain-Name: CHAT")
    @POST("app/record/revoke")
    suspend fun revokeMessage(@Body body: Map<String, @JvmSuppressWildcards Any>): Result<Any>

    @Headers("Domain-Name: CHAT")
    @POST("app/record/focus")
    suspend fun focusMessage(@Body body: Map<String, @JvmSuppressWildcards Any>): Result<Any>
}
