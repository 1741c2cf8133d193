package oa

import company.AllCompanyUsers
import company.Company
import company.CompanyUser
import result.Result

/** The team (OA) backend: a team's staff, the team member an address is, a team's info. */
interface OADataSource {
    suspend fun getCompanyUsers(entId: String, id: String, isDirect: Boolean): Result<AllCompanyUsers>
    suspend fun getCompanyByAddress(id: String?): Result<CompanyUser>
    suspend fun getCompanyInfo(id: String): Result<Company>
}
