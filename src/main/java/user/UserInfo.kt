package user

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.bravarex.chat.core.data.bean.Server
import data.converter.MapConverter
import data.converter.ServerListConverter
import java.io.Serializable

/**
 * The signed-in account's profile, one row of user_info keyed by address.
 */
@Entity(tableName = "user_info")
@TypeConverters(ServerListConverter::class, MapConverter::class)
data class UserInfo(
    @PrimaryKey
    var address: String,
    var nickname: String,
    var avatar: String,
    var publicKey: String,
    var phone: String?,
    var email: String?,
    /** The chat servers the account uses, in the order the chain lists them. */
    var servers: List<Server>,
    /** The account's addresses on other chains, by chain name (the `chain.` fields). */
    var chainAddress: Map<String, String>,
    /** Text the local search matches against. */
    var searchKey: String = ""
) : Serializable {
    /** The mnemonic words, held in memory only; not stored. */
    @Ignore
    var mnemonic: String? = null

    /** The chat server's user id; not stored: the account has none, so its address stands for it. */
    @Ignore
    var uid: String = ""

    /** The name others see: the nickname, else the address. */
    val username: String get() = nickname.ifEmpty { address }

    /** Whether this is a signed-in account rather than an empty placeholder. */
    fun isLogin(): Boolean = address.isNotEmpty()

    /** A builder holding this user's values. */
    fun toBuilder(): UserInfoBuilder = UserInfoBuilder(address).also {
        it.mnemonic = mnemonic
        it.setNickname(nickname).setAvatar(avatar).setPubKey(publicKey).setPhone(phone).setEmail(email)
            .setServers(servers).setChainFields(chainAddress)
    }

    /**
     * Builds a UserInfo field by field from the chain's user record; unset text fields are empty.
     */
    class UserInfoBuilder(var address: String) {
        var mnemonic: String? = null
        private var nickname: String = ""
        private var avatar: String = ""
        private var publicKey: String = ""
        private var phone: String? = null
        private var email: String? = null
        private var servers: List<Server> = emptyList()
        private var chainFields: Map<String, String> = emptyMap()

        fun setNickname(nickname: String) = apply { this.nickname = nickname }
        fun setAvatar(avatar: String) = apply { this.avatar = avatar }
        fun setPubKey(publicKey: String) = apply { this.publicKey = publicKey }
        fun setPhone(phone: String?) = apply { this.phone = phone }
        fun setEmail(email: String?) = apply { this.email = email }
        fun setServers(servers: List<Server>) = apply { this.servers = servers }
        fun setChainFields(chainFields: Map<String, String>) = apply { this.chainFields = chainFields }

        fun build(): UserInfo =
            UserInfo(address, nickname, avatar, publicKey, phone, email, servers, chainFields).also {
                it.mnemonic = mnemonic
            }
    }
}
