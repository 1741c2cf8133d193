package settings

import android.content.Context
import app.chat.target.SendMessageParams
import app.repository.ContractRepository
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.KeyPair
import entity.AccountInfo
import org.koin.core.context.GlobalContext
import prefs.AudioConstants
import result.Result
import hex.HexUtils
import prefs.SystemAccounts
import walletapi.Walletapi
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The accounts kept on this device (preferences "local_accounts"): each account's words, encrypted
 * under the key of the device they were saved on, so that this device can bring the account back.
 */
class SettingsManager(context: Context, private val database: ChatDatabase? = null) {
    private val prefs = context.applicationContext.getSharedPreferences("local_accounts", Context.MODE_PRIVATE)

    /** Each bound phone or email -> the address it is bound to (as bound on this device). */
    private val binds = context.applicationContext.getSharedPreferences("local_account_binds", Context.MODE_PRIVATE)

    /** Records [account] (a phone or email) bound to [address]; the other kept account it was bound to before, if any. */
    fun bind(account: String, address: String): String? {
        val before = binds.getString(account, null)
        binds.edit().putString(account, address).apply()
        return before?.takeIf { it != address && prefs.contains(it) }
    }

    /** Keeps [mnemonic] for [account], encrypted under the key of [deviceId]. */
    fun saveAccount(account: String, deviceId: String, mnemonic: String) {
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Walletapi.encPasswd(deviceId), "AES"), GCMParameterSpec(128, nonce))
        prefs.edit().putString(account, HexUtils.toHexString(nonce + cipher.doFinal(mnemonic.toByteArray()))).apply()
    }

    /**
     * The words kept for [account], decrypted under this device's key; null when none are kept or
     * they were saved on another device. [account] is an address, or a phone or email bound to one here.
     * The words are the same for every wallet [index].
     */
    fun fetchMnemonic(account: String, index: Int): String? {
        val data = HexUtils.decode(prefs.getString(binds.getString(account, null) ?: account, null) ?: return null)
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val key = SecretKeySpec(Walletapi.encPasswd(SystemAccounts.deviceId), "AES")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 0, 12))
            String(cipher.doFinal(data, 12, data.size - 12))
        } catch (e: javax.crypto.AEADBadTagException) {
            null
        }
    }

    /** The kept account that [account] (a phone or email; [type] is not told apart) is bound to here; null when none. */
    fun findAccount(account: String, type: Int): AccountInfo? =
        binds.getString(account, null)?.takeIf { prefs.contains(it) }?.let(::AccountInfo)

    /** The accounts this device keeps words for, those [filter] accepts. */
    fun getAccountList(filter: (AccountInfo) -> Boolean): MutableList<AccountInfo> =
        prefs.all.keys.map(::AccountInfo).filterTo(mutableListOf(), filter)

    /**
     * Imports the account [address] kept on this device into the logged-in one: its friends on the
     * chain (asked under its own keys, from its kept words) become the logged-in account's friends.
     */
    suspend fun importAccount(address: String): Result<String> {
        val contracts = GlobalContext.get().get<ContractRepository>()
        val keys = try {
            val wallet = Walletapi.newWalletFromMnemonic_v2("BTY", fetchMnemonic(address, 0).orEmpty())
            KeyPair(HexUtils.toHexString(wallet.newKeyPub(0)), HexUtils.toHexString(wallet.newKeyPriv(0)))
        } catch (e: Exception) {
            return Result.Failure(e) // no words kept here for it
        }
        val query = SendMessageParams("GetFriends", address, null, AudioConstants.PAGE_SIZE * 2, "", keys)
        val friends = contracts.dataSource.getUserPermission(query).dataOrNull()?.friends.orEmpty()
        return contracts.addFriends(friends.map { it.friendAddress }, emptyList(), "")
    }

    /** Imports the kept account [hash], whose owner proved it through [account] of [type] (0 its words). */
    suspend fun importAccount(account: String, type: Int, hash: String): Result<Unit> =
        importAccount(hash).let { if (it is Result.Success) Result.Success(Unit) else Result.Failure(it.error()) }
}
