package app.remote.contract

import com.bravarex.chat.core.data.bean.UserResult
import contract.ContractRequest
import contract.ContractResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every call posts to the base path; the Domain-Name header tags it with CONTRACT.
 */
interface ContractApi {

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendUserRequest(@Body contractRequest: ContractRequest): ContractResponse<UserResult>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendStringRequest(@Body contractRequest: ContractRequest): ContractResponse<String>

    /**
     * Same endpoint, body and response type as sendStringRequest.
     */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendTextRequest(@Body contractRequest: ContractRequest): ContractResponse<String>
}
