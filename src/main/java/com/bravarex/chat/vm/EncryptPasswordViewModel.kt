/*
 * Validates password-change and password-setting input and reports each check as a string resource
 * id, with 0 for no message, through LiveData tips that screens observe. checkPasswordUpdate runs
 * checkOld first, then the format check, then compares the confirmation. The format check posts to
 * formatPostedTip, so the chain can finish off the main thread. validatePassword and resetTips set
 * values directly and so belong on the main thread. Signing goes through repository.delegate, and
 * failed signing is passed to the global ErrorHandler. Several members are plain aliases for the
 * screens.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.R
import com.seltavex.architecture.mvvm.LoadingViewModel
import errors.ErrorHandler
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.AppSettings
import wallet.PasswordData
import app.repository.ForwardingDataSource
import result.Result
import settings.SettingsManager
import request.request
import kotlinx.coroutines.launch
import app.chat.media.PasswordValidator
import app.chat.vm.checkOldPassword as checkOldPasswordCoroutine

class EncryptPasswordViewModel(
    val repository: ForwardingDataSource,
    private val manager: SettingsManager,
    loginDelegate: AppSettings,
) : LoadingViewModel(), AppSettings by loginDelegate {

    /**
     * 检查修改密码的输入
     * @return 旧密码正确、新密码符合要求且两次输入一致时返回 true
     */
    suspend fun checkPasswordUpdate(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        // checkOld does its lookup on Dispatchers.IO and posts its tip, so this method can be
        // called from any coroutine.
        val old = checkOld(oldPassword)
        var format = false
        if (old) {
            // The new password is checked only when the old one is right; otherwise format stays
            // false and formatPostedTip keeps whatever it showed before.
            format = validatePasswordAsync(newPassword)
        }
        // The confirmation tip is updated even when the old password was wrong.
        if (newPassword != confirmPassword) {
            confirmTip.postValue(R.string.chat_tips_update_encrypt_pwd6)
        } else confirmTip.postValue(0)
        // Example: a new password "abc" typed twice matches its confirmation but fails the length
        // check, so this returns false with the pwd3 tip.
        return format && newPassword == confirmPassword
    }

    val formatTip by lazy { MutableLiveData<Int>() }

    val clearTip by lazy { MutableLiveData<Int>() }

    val pendingTipA by lazy { MutableLiveData<Int>() }

    val oldPasswordTip by lazy { MutableLiveData<Int>() }

    val formatPostedTip by lazy { MutableLiveData<Int>() }

    val confirmTip by lazy { MutableLiveData<Int>() }

    val pendingTipB by lazy { MutableLiveData<Int>() }

    val pendingTipC by lazy { MutableLiveData<Int>() }

    // The screens' names for the tips above.
    val firstPwdState get() = formatTip
    val newPwdResult get() = formatPostedTip
    val oldPwdState get() = oldPasswordTip
    val secondPwdState get() = confirmTip
    val confirmPwdState get() = confirmTip
    val settingsManager get() = manager
    val resultLiveData by lazy { MutableLiveData<Any>() }
    val updatePasswordResult: LiveData<Any> get() = resultLiveData
    val passwordLiveData by lazy { MutableLiveData<String?>() }
    val setPasswordResult: LiveData<String?> get() = passwordLiveData
    val setPasswordEvent by lazy { MutableLiveData<String?>() }

    fun checkSecondPwd() = resetTips()
    fun refreshInputState() = resetTips()
    fun checkPassword(password: String) = validatePassword(password)
    fun checkNewPassword(password: String) = validatePasswordAsync(password)
    fun checkOldPassword(password: String) = launch { checkOldPasswordCoroutine(password) }
    suspend fun validateInput(old: String, password: String, again: String) = checkPasswordUpdate(old, password, again)
    fun accountInfo() = this
    fun getAccount() = address
    fun getKey() = prefs.SystemAccounts.deviceId
    fun decryptPassword(password: String) = getMnemonic(password)
    fun encryptPassword(mnemonic: String, password: String): String? {
        // This calls a two-argument updatePassword, not the three-argument request method below;
        // afterwards the stored "mnemonic" value is read back and returned.
        updatePassword(mnemonic, password)
        return getString("mnemonic")
    }
    suspend fun sendCode(account: String, type: Int, data: PasswordData) = sendCodeSuspend(account, type, data)
    /** The account kept here that the phone just bound was bound to before. */
    private var previousAccount: String? = null
    /** Binds [phone] with [code], then backs up the words, encrypted under the password just set, under it. */
    fun bindAccount(phone: String, code: String) = request {
        onRequest {
            val bound = repository.sendTransaction(phone, code, address ?: "")
            // Details are fetched only after the bind succeeds, using the stored mnemonic or an
            // empty string; a failed bind result is returned unchanged.
            if (bound is Result.Success) repository.getTransactionDetail(getString("mnemonic").orEmpty()) else bound
        }
        onSuccess<Any> {
            // manager.bind's return value is kept so that findLocalAccount can expose it.
            previousAccount = manager.bind(phone, address.orEmpty())
            setPasswordEvent.value = address
        }
    }
    /**
     * The LiveData holds previousAccount as it is at this call; later binds do not update it.
     */
    fun findLocalAccount(address: String): LiveData<String?> = MutableLiveData(previousAccount)
    fun updatePassword(old: String, password: String, again: String) = request(block = app.chat.vm.ChangePasswordRequest(this, old, password, again))
    fun setPassword(password: String) = request(block = app.chat.vm.EncryptPasswordRequestBlock(this, password))

    /**
     * Only clearTip and confirmTip are reset, using setValue, so this must run on the main thread.
     */
    fun resetTips() {
        clearTip.value = 0
        confirmTip.value = 0
    }

    /**
     * Type 1 signs a message; any other value signs a transaction. Thrown exceptions become
     * Result.Failure, and every failure goes to the global handler and yields false.
     */
    suspend fun sendCodeSuspend(currentPublicKey: String, type: Int, encrypt: PasswordData): Boolean {
        val result = try {
            if (type == 1) {
                repository.delegate.signMessage(currentPublicKey, encrypt)
            } else {
                repository.delegate.signTransaction(currentPublicKey, encrypt)
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
        if (result !is Result.Success) {
            // Every non-Success result is treated as a Result.Failure here.
            val exception = (result as Result.Failure).exception
            ErrorHandler.handler?.invoke(exception)
            return false
        }
        return true
    }

    fun validatePassword(password: String): Boolean {
        // The range is inclusive: 7 or 17 characters give the pwd3 tip, while 8 to 16 go on to
        // PasswordValidator.
        val valid = if (password.length !in 8..16) {
            formatTip.value = R.string.chat_tips_update_encrypt_pwd3
            false
        } else {
            val regex = PasswordValidator.isValid(password)
            if (!regex) {
                formatTip.value = R.string.chat_tips_update_encrypt_pwd4
                false
            } else {
                // 0 clears any earlier format message.
                formatTip.value = 0
                true
            }
        }
        return valid
    }

    // 与 validatePassword 相同，但用 postValue，可在后台线程调用
    fun validatePasswordAsync(password: String): Boolean {
        val valid = if (password.length !in 8..16) {
            formatPostedTip.postValue(R.string.chat_tips_update_encrypt_pwd3)
            false
        } else {
            val regex = PasswordValidator.isValid(password)
            if (!regex) {
                formatPostedTip.postValue(R.string.chat_tips_update_encrypt_pwd4)
                false
            } else {
                formatPostedTip.postValue(0)
                true
            }
        }
        return valid
    }

    suspend fun checkOld(oldPassword: String): Boolean {
        // The stored-password check runs on the IO dispatcher, and the tip is then posted so it
        // can be set from that context.
        val old = withContext(Dispatchers.IO) {
            loginInfo.checkPassword(oldPassword)
        }
        if (!old) {
            oldPasswordTip.postValue(R.string.chat_tips_update_encrypt_pwd2)
        } else {
            oldPasswordTip.postValue(0)
        }
        return old
    }
}
