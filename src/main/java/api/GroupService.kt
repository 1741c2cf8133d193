package api

import app.chat.target.GroupMemberInfo
import app.chat.target.MultisigInfo
import app.chat.target.Transaction2
import app.net.ApiResult
import model.GroupUserEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * A chat server's group requests: each posts a JSON body to a path on the group's own server ([url]), one
 * method per kind of answer.
 */
@JvmSuppressWildcards
interface GroupService {
    @POST
    suspend fun group(@Url url: String, @Body body: Map<String, Any>): ApiResult<Transaction2>

    @POST
    suspend fun groupPage(@Url url: String, @Body body: Map<String, Any>): ApiResult<Transaction2.Page>

    @POST
    suspend fun member(@Url url: String, @Body body: Map<String, Any>): ApiResult<GroupUserEntity>

    @POST
    suspend fun members(@Url url: String, @Body body: Map<String, Any>): ApiResult<List<GroupUserEntity>>

    @POST
    suspend fun muted(@Url url: String, @Body body: Map<String, Any>): ApiResult<GroupMemberInfo.TxBuildInfo>

    @POST
    suspend fun removed(@Url url: String, @Body body: Map<String, Any>): ApiResult<MultisigInfo>

    @POST
    suspend fun update(@Url url: String, @Body body: Map<String, Any>): ApiResult<Any?>
}
