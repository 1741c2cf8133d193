package app.chat.target

import java.io.Serializable

/**
 * A member of a group as the group's row keeps it: address, role, nickname and mute end time (ms).
 */
class GroupMemberInfo(
    var address: String,
    private var role: Int,
    var nickname: String,
    private var muteTime: Long,
) : Serializable {
    fun getRole(): Int = role

    fun setRole(role: Int) {
        this.role = role
    }

    fun getMuteTime(): Long = muteTime

    fun setMuteTime(muteTime: Long) {
        this.muteTime = muteTime
    }

    /** The reply to changing members' mute time: each member with the mute time now set. */
    data class TxBuildInfo(val members: List<Member>) : Serializable {
        data class Member(val userId: String, val muteTime: Long) : Serializable
    }
}
