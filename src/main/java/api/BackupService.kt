/*
 * Declares Retrofit suspend calls. Each one POSTs a string-to-string map as the request body to a
 * /backup/ path and returns an ApiResult. Phone and email variants come in pairs for sending a
 * code, binding, verifying, querying and exporting. Editing the stored words and retrieving them
 * by address have one call each. Callers must run these inside a coroutine, and Retrofit reports
 * transport and HTTP failures by throwing.
 */
package api

import app.net.ApiResult
import com.bravarex.chat.core.data.bean.BackupMnemonic
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The backup service on the CENTRALIZED host: verification codes by SMS or email, binding a phone or email
 * to the signed-in address, and the encrypted words kept under it.
 */
interface BackupService {
    /**
     * Every method carries the same Domain-Name header, CENTRALIZED, so each one names the same
     * host.
     */
    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/phone-send")
    suspend fun phoneSend(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/email-send")
    suspend fun emailSend(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/phone-binding")
    suspend fun phoneBinding(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/email-binding")
    suspend fun emailBinding(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/phone-verify")
    suspend fun phoneVerify(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/email-verify")
    suspend fun emailVerify(@Body body: Map<String, String>): ApiResult<Any>

    /**
     * The query answers are untyped maps, so callers read their keys by name.
     */
    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/phone-query")
    suspend fun phoneQuery(@Body body: Map<String, String>): ApiResult<Map<String, Any>>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/email-query")
    suspend fun emailQuery(@Body body: Map<String, String>): ApiResult<Map<String, Any>>

    /**
     * Export answers arrive typed as BackupMnemonic, the same type addressRetrieve returns.
     */
    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/phone-export")
    suspend fun phoneExport(@Body body: Map<String, String>): ApiResult<BackupMnemonic>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/email-export")
    suspend fun emailExport(@Body body: Map<String, String>): ApiResult<BackupMnemonic>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/edit-mnemonic")
    suspend fun editMnemonic(@Body body: Map<String, String>): ApiResult<Any>

    @Headers("Domain-Name: CENTRALIZED")
    @POST("/backup/address-retrieve")
    suspend fun addressRetrieve(@Body body: Map<String, String>): ApiResult<BackupMnemonic>
}
