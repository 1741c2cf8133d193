package app.api

import model.AcceptResult
import model.CallInfo
import result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The chat server's call requests (CHAT host): start a call, read one, answer or stop it, answer line-busy. */
@JvmSuppressWildcards
interface RtcApi {
    @Headers("Domain-Name: CHAT")
    @POST("app/rtc/start-call")
    suspend fun call(@Body body: Map<String, Any>): Result<CallInfo>

    @Headers("Domain-Name: CHAT")
    @POST("app/rtc/check-call")
    suspend fun checkCall(@Body body: Map<String, Any>): Result<CallInfo>

    /** answer true accepts (the reply is the room), false refuses or hangs up. */
    @Headers("Domain-Name: CHAT")
    @POST("app/rtc/handle-call")
    suspend fun answerCall(@Body body: Map<String, Any>): Result<AcceptResult>

    @Headers("Domain-Name: CHAT")
    @POST("app/rtc/reply-busy")
    suspend fun lineBusy(@Body body: Map<String, Any>): Result<Any>
}
