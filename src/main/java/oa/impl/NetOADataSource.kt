/*
 * Implements OADataSource over the network: each method packs its arguments into a string-keyed
 * parameter map, calls the matching OAService endpoint, and wraps that call in apiCall so the
 * caller gets a Result instead of handling the raw response.
 */
package oa.impl

import company.AllCompanyUsers
import company.Company
import company.CompanyUser
import request.RequestHelper.request as apiCall
import oa.OADataSource
import oa.api.OAService
import result.Result

class NetOADataSource(private val source: OAService) : OADataSource {

    override suspend fun getCompanyUsers(entId: String, id: String, isDirect: Boolean): Result<AllCompanyUsers> {
        return apiCall {
            source.getCompanyUsers(mapOf("entId" to entId, "id" to id, "isDirect" to isDirect))
        }
    }

    override suspend fun getCompanyByAddress(id: String?): Result<CompanyUser> {
        // A null id yields an empty map, so the request carries no "id" key at all rather than a
        // null value.
        val map = id?.let { mapOf("id" to id) }.orEmpty()
        return apiCall {
            source.getCompanyByAddress(map)
        }
    }

    override suspend fun getCompanyInfo(id: String): Result<Company> {
        return apiCall {
            source.getCompanyInfo(mapOf("id" to id))
        }
    }
}
