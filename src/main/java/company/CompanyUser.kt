/*
 * Models a company user as a Room entity whose fields are all set once, through the single
 * constructor, except the unstored company link. Equality and hashing cover every field plus
 * company, while toString leaves company out. The companion offers a null placeholder and an EMPTY
 * user with blank values.
 */
package company

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index

import java.io.Serializable

/**
 * A team member, one row of company_user keyed by (entId, id), with id unique across all teams.
 */
@Entity(tableName = "company_user", primaryKeys = ["entId", "id"], indices = [Index(value = ["id"], unique = true)])
class CompanyUser : Serializable{

    /**
     * Room does not persist this field, yet equals and hashCode count it, so changing it alters
     * the user's hash; keep it fixed while the user is in a hash set or used as a map key.
     */
    @Ignore
    var company: Company? = null
    val depId: String
    val depName: String
    val entId: String
    val entName: String
    val id: String
    val leaderId: String?
    val name: String
    val phone: String?
    val shortPhone: String?
    /**
     * 员工邮箱
     */
    val email: String?
    /**
     * 职位
     */
    val position: String?
    val role: Int
    /**
     * 办公地点
     */
    val workplace: String?
    /**
     * 加入时间
     */
    val joinTime: Long
    /**
     * 当前用户是否激活
     */
    val isActivated: Boolean

    constructor(
        depId: String,
        depName: String,
        entId: String,
        entName: String,
        id: String,
        leaderId: String?,
        name: String,
        phone: String?,
        shortPhone: String?,
        email: String?,
        position: String?,
        role: Int,
        workplace: String?,
        joinTime: Long,
        isActivated: Boolean
    ) {
        this.depId = depId
        this.depName = depName
        this.entId = entId
        this.entName = entName
        this.id = id
        this.leaderId = leaderId
        this.name = name
        this.phone = phone
        this.shortPhone = shortPhone
        this.email = email
        this.position = position
        this.role = role
        this.workplace = workplace
        this.joinTime = joinTime
        this.isActivated = isActivated
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Classes must match exactly, so a subclass instance never equals a CompanyUser; a null o
        // also fails here, because o?.javaClass is null.
        if (CompanyUser::class.java != o?.javaClass) return false
        val that = o as CompanyUser

        // Each field mismatch returns false at once; nullable fields compare equal when both are
        // null.
        if (if (depId != that.depId) true else false) return false
        if (if (depName != that.depName) true else false) return false
        if (if (entId != that.entId) true else false) return false
        if (if (entName != that.entName) true else false) return false
        if (if (id != that.id) true else false) return false
        if (if (leaderId != that.leaderId) true else false) return false
        if (if (name != that.name) true else false) return false
        if (if (phone != that.phone) true else false) return false
        if (if (shortPhone != that.shortPhone) true else false) return false
        if (if (email != that.email) true else false) return false
        if (if (position != that.position) true else false) return false
        if (role != that.role) return false
        if (if (workplace != that.workplace) true else false) return false
        if (joinTime != that.joinTime) return false
        if (isActivated != that.isActivated) return false
        return if (company == that.company) true else false

    }

    override fun hashCode(): Int {
        var result = depId.hashCode()
        result = 31 * result + depName.hashCode()
        result = 31 * result + entId.hashCode()
        result = 31 * result + entName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (leaderId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (shortPhone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + role
        result = 31 * result + (workplace?.hashCode() ?: 0)
        // Folds the high 32 bits into the low ones, as Long.hashCode does: joinTime 0x100000002
        // xor 0x1 gives 0x100000003, and toInt keeps 3.
        result = 31 * result + (joinTime xor joinTime.ushr(32)).toInt()
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + if (isActivated) 1231 else 1237
        result = 31 * result + (company?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CompanyUser(depId=$depId, depName=$depName, entId=$entId, entName=$entName, id=$id, leaderId=$leaderId, name=$name, phone=$phone, shortPhone=$shortPhone, email=$email, position=$position, role=$role, workplace=$workplace, joinTime=$joinTime, isActivated=$isActivated)"
    }


    companion object {

        /**
         * Always null, a typed null for places that expect a CompanyUser?.
         */
        val NULL_USER: CompanyUser? = null
        /**
         * EMPTY uses empty strings even for nullable fields, so it never equals a user whose
         * leaderId, phone or other nullable field is null; its id is "empty", its role and
         * joinTime are 0, and it is not activated.
         */
        val EMPTY = CompanyUser("", "", "", "", "empty", "", "", "", "",
            "","", 0, "", 0, false)
    }
}
