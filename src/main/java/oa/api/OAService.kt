/*
 * Retrofit declarations of the team backend's three POST calls. The Domain-Name: OA header sends
 * each one to the OA host, with its parameters as a JSON body map.
 */
package oa.api

import app.net.ApiResult
import company.AllCompanyUsers
import company.Company
import company.CompanyUser
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The team (OA) backend, on the OA host. */
interface OAService {
    /**
     * Values here are of mixed types; JvmSuppressWildcards keeps wildcards out of the parameter
     * type that Retrofit sees.
     */
    @Headers("Domain-Name: OA")
    @POST("/v1/staff/list")
    suspend fun getCompanyUsers(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResult<AllCompanyUsers>

    @Headers("Domain-Name: OA")
    @POST("/v1/staff/info")
    suspend fun getCompanyByAddress(@Body body: Map<String, String>): ApiResult<CompanyUser>

    @Headers("Domain-Name: OA")
    @POST("/v1/enterprise/info")
    suspend fun getCompanyInfo(@Body body: Map<String, String>): ApiResult<Company>
}
