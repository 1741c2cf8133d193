/*
 * Keeps the chat login's settings in one private SharedPreferences file: each setting is a
 * PropertyDelegate bound to a key and a default, and each var reads and writes through its
 * delegate. Five delegates are also public fields, so callers can reach a setting's store
 * directly, while isBackedUp and isPasswordSet keep theirs only behind the property.
 */
package app.session.data

import android.content.Context
import delegate.PropertyDelegate
import kotlin.reflect.KProperty

/**
 * The chat login's settings (preferences "chat_settings"); SessionResetObserver.sessionReset clears them
 * and drops [instance] when the account goes.
 */
class ChatSettings(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("chat_settings", Context.MODE_PRIVATE)
    /**
     * Defaults are the empty string for the text settings and false for the flag.
     */
    @JvmField val accountPref = PropertyDelegate(prefs, "account", "")
    @JvmField val keyPref = PropertyDelegate(prefs, "key", "")
    @JvmField val secretPref = PropertyDelegate(prefs, "secret", "")
    @JvmField val extraPref = PropertyDelegate(prefs, "extra", "")
    @JvmField val loggedInPref = PropertyDelegate(prefs, "loggedIn", false)

    /**
     * These properties go through the same delegate objects as the fields above, so a write
     * through either lands on the same key.
     */
    var account by accountPref
    var isBackedUp by PropertyDelegate(prefs, "backedUp", false)
    var isPasswordSet by PropertyDelegate(prefs, "passwordSet", false)
    var key by keyPref
    var secret by secretPref
    var extra by extraPref
    var loggedIn by loggedInPref

    companion object {
        /**
         * Volatile, so a ChatSettings stored here by one thread is seen by the others.
         */
        @JvmField @Volatile var instance: ChatSettings? = null

        /** The delegated properties in declaration order (SessionResetObserver writes 0 and 3 to 6). */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(ChatSettings::account, ChatSettings::isBackedUp,
            ChatSettings::isPasswordSet, ChatSettings::key, ChatSettings::secret, ChatSettings::extra, ChatSettings::loggedIn)
    }
}
