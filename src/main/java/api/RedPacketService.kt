/*
 * Declares four Retrofit suspend calls that all POST to "." (the base URL itself). The
 * ContractRequest body alone tells them apart, and each call declares its own ContractResponse
 * payload type.
 */
package api

import app.redpacket.ReceiveRecord
import app.redpacket.RedPacketDetail
import contract.ContractRequest
import contract.ContractResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The red-packet contract on the CONTRACT host (a Chain33 node, JSON-RPC). */
interface RedPacketService {
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun detail(@Body request: ContractRequest): ContractResponse<RedPacketDetail>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun record(@Body request: ContractRequest): ContractResponse<ReceiveRecord>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun statistic(@Body request: ContractRequest): ContractResponse<app.redpacket.StatisticInfo>

    /**
     * rawTx's payload is read as a plain string rather than a decoded object.
     */
    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun rawTx(@Body request: ContractRequest): ContractResponse<String>
}
