package model

import androidx.room.Entity
import java.io.Serializable

/**
 * A member of a group, one row of group_user keyed by (gid, address).
 */
@Entity(tableName = "group_user", primaryKeys = ["gid", "address"])
data class GroupUserEntity(
    var gid: Long,
    var address: String,
    var role: Int,
    var groupUserFlag: Int,
    /** The member's nickname within this group. */
    var nickname: String,
    /** End of the member's mute, in milliseconds. */
    var muteTime: Long
) : Serializable {
    /** Text the local search matches against. */
    var searchKey: String = ""
}
