package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import hex.HexUtils
import event.Event
import result.Result
import errors.ErrorHandler
import app.repository.ForwardingDataSource
import wallet.PasswordData
import settings.AppSettings
import settings.SettingsManager
import strings.formatMnemonic
import app.chat.vm.BackupBindRequestBlock
import app.chat.vm.BindRequestBuilder
import kotlinx.coroutines.launch
import request.RequestScope
import request.request
import com.bravarex.chat.core.data.bean.BackupMnemonic
import model.LoginResult
import androidx.lifecycle.map
import com.bravarex.chat.R
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import walletapi.HDWallet
import walletapi.Walletapi

/**
 * Restores the wallet from an encrypted or recovered mnemonic.
 */
class BackupViewModel(
    val repository: ForwardingDataSource,
    private val manager: SettingsManager,
    private val delegate: AppSettings,
) : LoadingViewModel(), AppSettings by delegate {
    val progress by lazy { MutableLiveData<Int>() }
    private val statusLive by lazy { MutableLiveData<Any>() }

    

    private val pendingLive by lazy { MutableLiveData<Boolean>() }

    

    val resultLive by lazy { MutableLiveData<Event<Int>>() }

    

    private val errorLive by lazy { MutableLiveData<Throwable>() }

    

    private val mnemonicResult by lazy { MutableLiveData<Event<String>>() }

    

    private val sessionLive by lazy { MutableLiveData<Any>() }

    

    private val recoverResult by lazy { MutableLiveData<Event<Unit>>() }

    

    private val walletLive by lazy { MutableLiveData<HDWallet?>() }

    

    private val balanceLive by lazy { MutableLiveData<Any>() }
    private var job: Job? = null

    /** Decrypts the encrypted mnemonic with the password and imports it. */
    suspend fun autoImportMnemonic(enc: String, password: String): Boolean {
        showLoading(true)
        val mnemonic = withContext(Dispatchers.IO) {
            val key = try {
                // A failed key derivation leaves the key null; the decrypt step below then fails
                // inside its own catch, so either failure ends as a null mnemonic.
                Walletapi.encPasswd(password)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            try {
                Walletapi.byteTostring(Walletapi.seedDecKey(key, Walletapi.hexTobyte(enc)))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // An undecryptable mnemonic returns false without posting to resultLive, so the caller
        // alone decides how to report it.
        if (mnemonic == null) {
            hideLoading()
            return false
        }
        // Not silent, so a wallet that cannot be built posts the import-failure string; success
        // posts Event(0).
        val result = reImportMnemonic(mnemonic, password, false)
        hideLoading()
        if (result) {
            resultLive.value = Event(0)
            return true
        }
        return false
    }

    suspend fun reImportMnemonic(
        mnemonic: String,
        password: String,
        silent: Boolean,
    ): Boolean {
        // The cleaned mnemonic is both the wallet seed and the value passed to bindWallet, so both
        // always match.
        val cleaned = mnemonic.formatMnemonic()
        val wallet = withContext(Dispatchers.IO) {
            try {
                Walletapi.newWalletFromMnemonic_v2("BTY", cleaned)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (wallet != null) {
            // Both keys come from index 0 of the same wallet, so they form one pair.
            val pub = HexUtils.toHexString(wallet.newKeyPub(0))
            val priv = HexUtils.toHexString(wallet.newKeyPriv(0))
            saveAccount(pub, priv, cleaned, password)
            return true
        }
        if (!silent) {
            resultLive.value = Event(R.string.chat_login_mnem_import_fail)
        }
        return false
    }

    suspend fun sendCodeSuspend(
        payload: String,
        mode: Int,
        password: PasswordData,
    ): Boolean {
        val result = try {
            // Only mode 1 signs a message; every other mode signs a transaction.
            if (mode == 1) {
                repository.delegate.signMessage(payload, password)
            } else {
                repository.delegate.signTransaction(payload, password)
            }
        } catch (e: Exception) {
            // Exceptions become a Failure so both kinds of error reach the single handler below.
            Result.Failure(e)
        }
        if (result !is Result.Success) {
            ErrorHandler.handler?.invoke((result as Result.Failure).exception)
            return false
        }
        return true
    }

    suspend fun tryRecoverMnemonic(key: String, index: Int): Boolean {
        showLoading(true)
        val mnemonic = manager.fetchMnemonic(key, index)
        // A null or empty mnemonic returns false and posts no event.
        if (mnemonic.isNullOrEmpty()) {
            hideLoading()
            return false
        }
        // Silent, so a failed import posts nothing; only success posts to recoverResult.
        val result = reImportMnemonic(mnemonic, "", true)
        hideLoading()
        if (result) {
            recoverResult.value = Event(Unit)
            return true
        }
        return false
    }

    /** Whether the phone or email is bound to an address already; the binding screen asks before taking it over. */
    val existsLiveData by lazy { MutableLiveData<Boolean>() }

    /** The phone or email a verification code was sent to. */
    val codeLiveData by lazy { MutableLiveData<String>() }

    /** The phone or email just bound to this account. */
    val bindAccountLiveData by lazy { MutableLiveData<String>() }

    /** The phone or email a new account was made for (null when its wallet could not be made). */
    val accountLiveData by lazy { MutableLiveData<String?>() }

    /** The first commit's DecryptMnemonicFragment's name for it. */
    val bindResult: androidx.lifecycle.LiveData<String?> get() = accountLiveData
    val settingsManager get() = manager

    /** True when this device keeps the words of [account] and the account was brought back from them. */
    suspend fun checkAccount(account: String, type: Int) = tryRecoverMnemonic(account, type)

    fun checkBind(bindType: Int, account: String) = request(block = BindRequestBuilder(bindType, this, account))

    fun sendCode(bindType: Int, account: String) = launch {
        if (sendCodeSuspend(account, bindType, PasswordData.BIND)) codeLiveData.value = account
    }

    fun bindAccount(bindType: Int, account: String, code: String) =
        request(block = BackupBindRequestBlock(this, bindType, account, code))

    /** The phone/email login's messages: why it stopped (VerifyCompanyUserAction, CreateMnemonicCoroutine). */
    val coroutineScope by lazy { MutableLiveData<String?>() }

    fun coroutineScope() = coroutineScope

    /** A new account made for a phone or email: Triple(account, code, type), to bind it with that code. */
    fun loginLiveData() = sessionLive

    /** The words backed up for the phone or email logged in with (BackupLoginRequest). */
    val backupLiveData by lazy { MutableLiveData<BackupMnemonic>() }

    /** The new account's phone or email, bound. */
    val loginResult by lazy { bindAccountLiveData.map(::LoginResult) }

    val dataSource get() = repository

    /** Logs in the account of these keys, made from [mnemonic]. */
    fun importWallet(publicKey: String, privateKey: String, mnemonic: String) = saveAccount(publicKey, privateKey, mnemonic)

    fun request(request: (RequestScope) -> Unit): Job = request(block = request)
}
