/*
 * Declares Retrofit suspend calls that each POST a ContractRequest body to the base path "." and
 * decode a ContractResponse. The methods differ only in the payload type of that response, so a
 * caller picks the method by what the query returns. Every call carries the same "Domain-Name:
 * CONTRACT" header.
 */
package app.remote.contract

import app.chat.target.UserAddress
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserResult
import contract.ContractRequest
import contract.ContractResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContractApi {

    /**
     * Payload is decoded as UserResult.
     */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendUserRequest(@Body contractRequest: ContractRequest): ContractResponse<UserResult>

    /**
     * sendTextRequest has the same request and String payload as this method and differs only in
     * name.
     */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendStringRequest(@Body contractRequest: ContractRequest): ContractResponse<String>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendTextRequest(@Body contractRequest: ContractRequest): ContractResponse<String>

    /** Chain33.Query's friend and black lists (GetFriends, GetBlackList). */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendAddressRequest(@Body contractRequest: ContractRequest): ContractResponse<UserAddress.Wrapper>

    /** Chain33.Query's server groups (GetServerGroup). */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun sendServerGroupRequest(@Body contractRequest: ContractRequest): ContractResponse<ServerGroupInfo.Detail>
}
