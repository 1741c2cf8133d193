/*
 * Decorates another OADataSource: each call is forwarded, and its Result is returned unchanged,
 * with local database side effects chosen by the outcome. A successful getCompanyUsers caches its
 * staff list, while specific ApiException codes from the other calls trigger a user lookup or a
 * cache deletion.
 */
package oa.impl

import com.bravarex.chat.core.data.ChatDatabase
import company.AllCompanyUsers
import company.Company
import company.CompanyUser
import exception.ApiException
import oa.OADataSource
import prefs.DatabaseProvider
import result.Result
import settings.AppSettings

class OARepository(private val dataSource: OADataSource, private val delegate: AppSettings) : OADataSource {

    override suspend fun getCompanyUsers(entId: String, id: String, isDirect: Boolean): Result<AllCompanyUsers> {
        val ret = dataSource.getCompanyUsers(entId, id, isDirect)
        if (ret is Result.Success) {
            val companyUserDao = chatDatabase().companyUserDao()
            // Only a Success result reaches the database, so failures leave previously cached
            // staff in place.
            companyUserDao.insertAll(ret.data.staffList)
        }
        return ret
    }

    override suspend fun getCompanyByAddress(id: String?): Result<CompanyUser> {
        val ret = dataSource.getCompanyByAddress(id)
        if (ret !is Result.Success) {
            when (ret.exception()) {
                is ApiException -> {
                    // Only codes 13001 and 15000 reach the local lookup; when id is null, the
                    // settings' company id is used as the key instead.
                    if ((ret.exception() as ApiException).code == 13001 || (ret.exception() as ApiException).code == 15000) {
                        val companyUserDao = chatDatabase().companyUserDao()
                        companyUserDao.getUserById(id ?: delegate.companyId() ?: "")
                    }
                }
            }
        }
        return ret
    }

    override suspend fun getCompanyInfo(id: String): Result<Company> {
        val ret = dataSource.getCompanyInfo(id)
        if (ret !is Result.Success) {
            when (ret.exception()) {
                is ApiException -> {
                    val code = (ret.exception() as ApiException).code
                    // Only error code 13012 removes the cached company row for this id; success
                    // and every other error leave the table untouched.
                    if (code == 13012) {
                        chatDatabase().companyDao().deleteByCompanyId(id)
                    }
                }
            }
        }
        return ret
    }

    /**
     * The database is fetched from DatabaseProvider on each use rather than held in a field.
     */
    private fun chatDatabase(): ChatDatabase {
        return DatabaseProvider.getDatabase()
    }
}
