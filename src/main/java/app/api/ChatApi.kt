package app.api

import result.Result
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat server's message calls. */
interface ChatApi {
    @POST("app/record/revoke")
    suspend fun revokeMessage(@Body body: Map<String, @JvmSuppressWildcards Any>): Result<Any>

    @POST("app/record/focus")
    suspend fun focusMessage(@Body body: Map<String, @JvmSuppressWildcards Any>): Result<Any>
}
