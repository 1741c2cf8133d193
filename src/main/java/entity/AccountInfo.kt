package entity

/** An account whose words this device keeps (settings.SettingsManager). */
data class AccountInfo(val address: String) {
    fun accountId() = address
}
