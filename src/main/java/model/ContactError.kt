package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.bravarex.chat.core.data.bean.Server
import data.converter.MapConverter
import data.converter.ServerListConverter
import data.converter.StringListConverter
import java.io.Serializable

/**
 * A contact (friend) user, one row of friend_user keyed by address; `flag` bit 1 marks a friend
 * and bit 2 a blocked user.
 */
@Entity(tableName = "friend_user")
@TypeConverters(ServerListConverter::class, StringListConverter::class, MapConverter::class)
data class ContactError(
    @PrimaryKey
    var address: String,
    override var nickname: String,
    override var avatar: String,
    var publicKey: String,
    var flag: Int,
    override var servers: List<Server>,
    /** Names of the server groups the user belongs to. */
    @ColumnInfo(name = "groups")
    var groups: List<String>,
    /** The user's addresses on other chains, by chain name (the `chain.` fields). */
    var chainAddress: Map<String, String>,
    var remark: String = ""
) : app.chat.target.ChatTargetOwner {
    override fun getId(): String = address

    override fun getType(): Int = 0

    override fun getDisplayName(): String = remark.ifEmpty { nickname }.ifEmpty { address }

    /** What AppUtils reads of a user (getPublicKey, getChainAddresses, the FLAG bits). */
    override val extras get() = androidx.core.os.bundleOf("FLAG" to flag, "PUB_KEY" to publicKey, "CHAIN_ADDRESS" to HashMap(chainAddress))

    /** Text the local search matches against. */
    var searchKey: String = ""

    /** The user's team name, read through a join with company_user; not stored. */
    @Ignore
    var teamName: String? = null

    /** Whether the user is checked in a selection list; not stored. */
    @Ignore
    var isSelected: Boolean = false

    /** The letter section: the name's first pinyin initial, "#" when not a letter. */
    fun getSortKey(): String = app.address.MiscUtils.toPinyinInitials(getDisplayName()).take(1).uppercase().takeIf { it.isNotEmpty() && it[0] in 'A'..'Z' } ?: "#"

    /** Whether the friend bit (1) of [flag] is set. */
    fun isFriend(): Boolean = flag and 1 == 1

    /**
     * Builds a ContactError from the chain's user record; flag and remark start empty.
     */
    class Builder(private val address: String?) {
        private var nickname: String = ""
        private var avatar: String = ""
        private var publicKey: String = ""
        private var servers: List<Server> = emptyList()
        private var groups: List<String> = emptyList()
        private var extras: Map<String, String> = emptyMap()

        fun setNickname(nickname: String) = apply { this.nickname = nickname }
        fun setAvatar(avatar: String) = apply { this.avatar = avatar }
        fun setPubKey(publicKey: String) = apply { this.publicKey = publicKey }
        fun setServers(servers: List<Server>) = apply { this.servers = servers }
        fun setGroups(groups: List<String>) = apply { this.groups = groups }
        fun setExtras(extras: Map<String, String>) = apply { this.extras = extras }

        fun build(): ContactError =
            ContactError(address ?: "", nickname, avatar, publicKey, 0, servers, groups, extras)
    }
}
