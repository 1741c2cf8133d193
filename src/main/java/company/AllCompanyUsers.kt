/*
 * Holds a company's leader, which may be null, and its full staff list, in a serializable form.
 */
package company

import java.io.Serializable

data class AllCompanyUsers(

    /**
     * 公司领导
     */
    var leader: CompanyUser?,
    /**
     * 全体员工
     */
    var staffList: List<CompanyUser>
) : Serializable
