package settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.MiscUtils
import com.bravarex.chat.core.data.bean.KeyPair
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import company.CompanyUser
import hex.HexUtils
import org.bitcoinj.core.Base58
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Utils
import user.UserInfo
import walletapi.Walletapi
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The logged-in account: who is logged in (its user_info values, as LiveData), its credentials, and
 * the state that goes with the session. One instance lives in Koin (the core module); view models and
 * repositories take it as a constructor argument and often implement it by delegation
 * (`AppSettings by delegate`), which is why this is an interface.
 */
interface AppSettings {
    /** The logged-in user as its user_info row holds it; null when no account is logged in. */
    val current: LiveData<UserInfo?>

    /** The logged-in user's chat servers, in the order the account lists them; empty when logged out. */
    val servers: LiveData<List<Server>>

    /**
     * The logged-in user's team membership, set by the team (OA) module when it has loaded it; null
     * outside a team and after logout.
     */
    val companyUser: MutableLiveData<CompanyUser?>

    /** The message notification switch, kept across starts. */
    val notificationSettings: NotificationSettings

    /** Whether an audio or video call is in progress; held in memory only, false after logout. */
    var isOnCalling: Boolean

    /** The logged-in account's address, null when logged out. */
    val address: String?

    /** The logged-in account's credentials; empty values when logged out. */
    val loginInfo: LoginInfo

    /** True while an account is logged in (its address is stored). */
    fun isLogin(): Boolean

    /** The logged-in user's id in its team, null outside a team. */
    fun companyId(): String?

    /** True when the logged-in user belongs to a team, so a new group can be made of team members. */
    fun hasMemberType(): Boolean

    /**
     * Logs the account of this key pair in (the keys as hex, as [walletapi.HDWallet] derives them from
     * [mnemonic]) and keeps it across starts; its address is derived from the public key. The same
     * account keeps its stored profile; another account starts with an empty one. A non-empty
     * [password] becomes the account's password; an empty one keeps the password the same account
     * had. The mnemonic is also kept in memory for this run ([UserInfo.mnemonic]).
     *
     * @throws IllegalArgumentException when the keys are not a secp256k1 key pair.
     */
    fun saveAccount(publicKey: String, privateKey: String, mnemonic: String, password: String = "")

    /**
     * Edits a copy of the logged-in user with [block], stores it and posts it to [current]. Does
     * nothing when logged out; the address can't be changed.
     */
    fun updateInfo(block: UserInfo.() -> Unit)

    /** Reads the stored account again and posts it to [current] and [servers]. */
    fun refreshInfo()

    /** Logs out: forgets the account, its keys and its session state. */
    fun clearData()

    /**
     * A value kept for the account: under [DEFAULT_MNEMONIC_KEY], its words while it has no password
     * (once one is set they are kept encrypted under it instead); null when there is none.
     */
    fun getString(key: String): String?

    /** The account's words, decrypted with [password]; null when it is not the account's password. */
    fun getMnemonic(password: String): String?

    /** Makes [password] the account's password and keeps [mnemonic] encrypted under it. */
    fun updatePassword(mnemonic: String, password: String)

    companion object {
        const val DEFAULT_MNEMONIC_KEY = "chat33Cipher-7F67A95639B92CDD52C224DB7202DB07"
    }
}

/**
 * The credentials of the logged-in account: its address and key pair (hex), and the hash of its
 * password. All empty when no account is logged in.
 */
class LoginInfo(
    val address: String,
    val keyPair: KeyPair,
    /** Hex of SHA-256(Walletapi.encPasswd(password)), as Walletapi.checkPasswd reads it; empty when no password is set. */
    private val passwordHash: String
) {
    /** True when [password] is the account's password; false when none is set. */
    fun checkPassword(password: String): Boolean =
        passwordHash.isNotEmpty() && try {
            Walletapi.checkPasswd(password, passwordHash)
        } catch (e: Exception) {
            false
        }

    companion object {
        val EMPTY = LoginInfo("", KeyPair("", ""), "")
    }
}

/** Whether new messages raise a notification; on unless the user turns it off. */
class NotificationSettings internal constructor(private val prefs: SharedPreferences) {
    var isEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_ENABLED, value).apply()

    private companion object {
        const val KEY_ENABLED = "notification_enabled"
    }
}

/**
 * [AppSettings] kept in the SharedPreferences file "app_settings": the account's address, keys and
 * password hash, and the values of its user_info row (nickname, avatar, phone, email, servers and
 * chain addresses as JSON, search key). The Room ChatDatabase isn't in the build, so the row is built
 * here from these values.
 */
class PreferencesAppSettings(context: Context, private val gson: Gson) : AppSettings {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Volatile
    private var user: UserInfo? = loadUser()

    @Volatile
    private var credentials: LoginInfo = loadLoginInfo()

    /** The mnemonic of the account logged in during this run, never stored. */
    @Volatile
    private var mnemonic: String? = null

    private val currentData = MutableLiveData<UserInfo?>(user)
    private val serversData = MutableLiveData<List<Server>>(user?.servers.orEmpty())

    override val current: LiveData<UserInfo?> get() = currentData
    override val servers: LiveData<List<Server>> get() = serversData
    override val companyUser = MutableLiveData<CompanyUser?>()
    override val notificationSettings = NotificationSettings(prefs)

    @Volatile
    override var isOnCalling: Boolean = false

    override val address: String? get() = user?.address
    override val loginInfo: LoginInfo get() = credentials

    override fun isLogin(): Boolean = user != null

    override fun companyId(): String? = companyUser.value?.takeIf { MiscUtils.hasValidId(it) }?.id

    override fun hasMemberType(): Boolean = MiscUtils.hasValidId(companyUser.value)

    @Synchronized
    override fun saveAccount(publicKey: String, privateKey: String, mnemonic: String, password: String) {
        val key = try {
            val bytes = Walletapi.hexTobyte(privateKey)
            require(bytes.size == 32) { "a private key has 32 bytes" }
            ECKey.fromPrivate(bytes, true)
        } catch (e: Exception) {
            throw IllegalArgumentException("not a secp256k1 private key", e)
        }
        val pub = try {
            ECKey.fromPublicOnly(Walletapi.hexTobyte(publicKey))
        } catch (e: Exception) {
            throw IllegalArgumentException("not a secp256k1 public key", e)
        }
        require(pub.pubKeyPoint == key.pubKeyPoint) { "the private key is not the public key's" }
        val pubKey = HexUtils.toHexString(key.pubKey)
        val address = Base58.encodeChecked(0, Utils.sha256hash160(key.pubKey))

        val same = address == prefs.getString(KEY_ADDRESS, "")
        val passwordHash = when {
            password.isNotEmpty() -> HexUtils.toHexString(Sha256Hash.hash(Walletapi.encPasswd(password)))
            same -> prefs.getString(KEY_PASSWORD_HASH, "").orEmpty()
            else -> ""
        }
        val info = (if (same) loadUser() else null)?.copy(publicKey = pubKey)
            ?: UserInfo.UserInfoBuilder(address).setPubKey(pubKey).build()

        val edit = prefs.edit()
        if (!same) ACCOUNT_KEYS.forEach { edit.remove(it) }
        when {
            password.isNotEmpty() -> putMnemonic(edit, mnemonic, password)
            passwordHash.isEmpty() -> edit.putString(AppSettings.DEFAULT_MNEMONIC_KEY, mnemonic)
        }
        edit.putString(KEY_ADDRESS, address)
            .putString(KEY_PUBLIC_KEY, pubKey)
            .putString(KEY_PRIVATE_KEY, HexUtils.toHexString(key.privKeyBytes))
            .putString(KEY_PASSWORD_HASH, passwordHash)
        putProfile(edit, info)
        edit.apply()

        if (!same) {
            setValue(companyUser, null)
            isOnCalling = false
        }
        this.mnemonic = mnemonic
        credentials = loadLoginInfo()
        publish(info)
    }

    @Synchronized
    override fun updateInfo(block: UserInfo.() -> Unit) {
        val old = user ?: return
        val info = old.copy()
        info.block()
        // The address and key are the account's, not its profile's.
        info.address = old.address
        info.publicKey = old.publicKey
        val edit = prefs.edit()
        putProfile(edit, info)
        edit.apply()
        publish(info)
    }

    @Synchronized
    override fun refreshInfo() {
        credentials = loadLoginInfo()
        publish(loadUser())
    }

    @Synchronized
    override fun clearData() {
        val edit = prefs.edit()
        ACCOUNT_KEYS.forEach { edit.remove(it) }
        edit.apply()
        mnemonic = null
        isOnCalling = false
        setValue(companyUser, null)
        credentials = LoginInfo.EMPTY
        publish(null)
    }

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun getMnemonic(password: String): String? {
        if (!credentials.checkPassword(password)) return null
        val enc = prefs.getString(KEY_MNEMONIC, null) ?: return null
        return Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd(password), Walletapi.hexTobyte(enc)))
    }

    @Synchronized
    override fun updatePassword(mnemonic: String, password: String) {
        if (user == null) return
        val edit = prefs.edit()
        putMnemonic(edit, mnemonic, password)
        edit.putString(KEY_PASSWORD_HASH, HexUtils.toHexString(Sha256Hash.hash(Walletapi.encPasswd(password))))
        edit.apply()
        credentials = loadLoginInfo()
    }

    /** Puts [mnemonic] encrypted under [password] (AES-GCM, nonce first, as Walletapi.seedDecKey reads it). */
    private fun putMnemonic(edit: SharedPreferences.Editor, mnemonic: String, password: String) {
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Walletapi.encPasswd(password), "AES"), GCMParameterSpec(128, nonce))
        edit.putString(KEY_MNEMONIC, HexUtils.toHexString(nonce + cipher.doFinal(mnemonic.toByteArray())))
            .remove(AppSettings.DEFAULT_MNEMONIC_KEY)
    }

    /** Makes [info] the current user (with this run's mnemonic) and posts it. */
    private fun publish(info: UserInfo?) {
        info?.mnemonic = mnemonic
        user = info
        setValue(currentData, info)
        setValue(serversData, info?.servers.orEmpty())
    }

    /** Sets at once on the main thread, so a reader there sees it; posts from any other. */
    private fun <T> setValue(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    private fun putProfile(edit: SharedPreferences.Editor, info: UserInfo) {
        edit.putString(KEY_NICKNAME, info.nickname)
            .putString(KEY_AVATAR, info.avatar)
            .putString(KEY_PHONE, info.phone)
            .putString(KEY_EMAIL, info.email)
            .putString(KEY_SERVERS, gson.toJson(info.servers))
            .putString(KEY_CHAIN_ADDRESS, gson.toJson(info.chainAddress))
            .putString(KEY_SEARCH_KEY, info.searchKey)
    }

    private fun loadUser(): UserInfo? {
        val address = prefs.getString(KEY_ADDRESS, "").orEmpty()
        if (address.isEmpty()) return null
        val servers: List<Server> = fromJson(KEY_SERVERS, object : TypeToken<List<Server>>() {}) ?: emptyList()
        val chains: Map<String, String> = fromJson(KEY_CHAIN_ADDRESS, object : TypeToken<Map<String, String>>() {}) ?: emptyMap()
        return UserInfo(
            address,
            prefs.getString(KEY_NICKNAME, "").orEmpty(),
            prefs.getString(KEY_AVATAR, "").orEmpty(),
            prefs.getString(KEY_PUBLIC_KEY, "").orEmpty(),
            prefs.getString(KEY_PHONE, null),
            prefs.getString(KEY_EMAIL, null),
            servers,
            chains,
            prefs.getString(KEY_SEARCH_KEY, "").orEmpty()
        )
    }

    private fun loadLoginInfo(): LoginInfo {
        val address = prefs.getString(KEY_ADDRESS, "").orEmpty()
        if (address.isEmpty()) return LoginInfo.EMPTY
        return LoginInfo(
            address,
            KeyPair(prefs.getString(KEY_PUBLIC_KEY, "").orEmpty(), prefs.getString(KEY_PRIVATE_KEY, "").orEmpty()),
            prefs.getString(KEY_PASSWORD_HASH, "").orEmpty()
        )
    }

    /** The stored JSON under [key], or null when it is missing or unreadable. */
    private fun <T> fromJson(key: String, type: TypeToken<T>): T? {
        val json = prefs.getString(key, null)
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type.type)
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        const val PREFS_NAME = "app_settings"
        private const val KEY_ADDRESS = "address"
        private const val KEY_PUBLIC_KEY = "public_key"
        private const val KEY_PRIVATE_KEY = "private_key"
        private const val KEY_PASSWORD_HASH = "password_hash"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_PHONE = "phone"
        private const val KEY_EMAIL = "email"
        private const val KEY_SERVERS = "servers"
        private const val KEY_CHAIN_ADDRESS = "chain_address"
        private const val KEY_SEARCH_KEY = "search_key"
        private const val KEY_MNEMONIC = "mnemonic"

        /** Everything stored for the account; the notification switch is the device's and stays. */
        private val ACCOUNT_KEYS = listOf(
            KEY_ADDRESS, KEY_PUBLIC_KEY, KEY_PRIVATE_KEY, KEY_PASSWORD_HASH, KEY_NICKNAME, KEY_AVATAR,
            KEY_PHONE, KEY_EMAIL, KEY_SERVERS, KEY_CHAIN_ADDRESS, KEY_SEARCH_KEY, KEY_MNEMONIC,
            AppSettings.DEFAULT_MNEMONIC_KEY
        )
    }
}
