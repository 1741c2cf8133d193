package device

/**
 * A login of this account on another device: its name and the time, in ms.
 */
data class DeviceLoginInfo(val deviceName: String, val datetime: Long)
