package settings

import android.content.Context
import app.arch.ArchContext

/** What the app keeps for the logged-in account beside [AppSettings]: the shop account it is bound to. */
class AccountSettings(private val address: String) {
    private val prefs = checkNotNull(ArchContext.appContext).getSharedPreferences("account_settings", Context.MODE_PRIVATE)

    var shopAddress: String
        get() = prefs.getString("shopAddress_$address", "").orEmpty()
        set(value) = prefs.edit().putString("shopAddress_$address", value).apply()
}

fun AppSettings.getSettings() = AccountSettings(address.orEmpty())
