package prefs

import android.content.Context
import android.content.SharedPreferences
import app.arch.ArchContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The server addresses the user chose, kept in preferences across starts. Empty until chosen.
 */
object SystemAccounts {
    private val prefs: SharedPreferences by lazy {
        checkNotNull(ArchContext.appContext).getSharedPreferences("system_accounts", Context.MODE_PRIVATE)
    }

    private class Stored : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            prefs.getString(property.name, "") ?: ""

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            prefs.edit().putString(property.name, value).apply()
    }

    var contractUrl: String by Stored()
    var chatUrl: String by Stored()
    var walletUrl: String by Stored()
    var oaUrl: String by Stored()
    var shopUrl: String by Stored()

    /** The app's central backend (version check); empty when none is set. */
    var centralizedUrl: String by Stored()

    /** The access token the chat servers' auth carries (Biz.AuthExt.accessToken); empty when none was issued. */
    var token: String by Stored()

    /** This installation's id, made once and kept: the chat servers tell the user's devices apart by it. */
    val deviceId: String
        @Synchronized get() = prefs.getString("deviceId", null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }

    /** The logged-in account's address (its user id on the chat servers); empty when logged out. */
    fun systemUserId(): String =
        org.koin.core.context.GlobalContext.get().get<settings.AppSettings>().address.orEmpty()

    val id: String get() = systemUserId()

    fun getUid(): String = systemUserId()

    /** The logged-in account's address as the "PREF_ADDRESS" live value (prefs.PrefsChangeListener) reads it. */
    val address: String get() = systemUserId()

    /** The live value prefs.PrefsChangeListener posts the address to. */
    @JvmField
    val addressHolder = lazy { androidx.lifecycle.MutableLiveData<String>() }
}
