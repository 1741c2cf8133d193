/*
 * Serializable record of gid, address, optional name and a mutable muteTime.
 */
package bean

import java.io.Serializable

data class MuteParams(val gid: Long, val address: String, var muteTime: Long, val name: String?) : Serializable
