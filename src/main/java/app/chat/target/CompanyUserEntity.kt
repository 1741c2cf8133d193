package app.chat.target

import androidx.room.Embedded
import company.Company

/**
 * A company_user row with its company (the `team_*` columns of CompanyUserDao.observeUserWithTeam).
 */
data class CompanyUserEntity(
    val depId: String?,
    val depName: String?,
    val entId: String?,
    val entName: String?,
    val id: String?,
    val leaderId: String?,
    val name: String?,
    val phone: String?,
    val shortPhone: String?,
    val email: String?,
    val position: String?,
    val role: Int,
    val workplace: String?,
    val joinTime: Long,
    val isActivated: Boolean,
    @Embedded(prefix = "team_")
    val company: Company?
)
