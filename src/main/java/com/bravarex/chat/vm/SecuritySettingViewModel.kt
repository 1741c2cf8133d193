package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import app.chat.vm.ChangeDefaultPasswordRequest
import app.chat.vm.PasswordCheckRequestBuilder
import app.chat.vm.PrivateKeyRequest
import app.chat.vm.SecurityPasswordRequest
import settings.AppSettings
import com.seltavex.architecture.mvvm.LoadingViewModel
import event.Event
import request.request
import settings.SettingsManager

/**
 * AppSettings members are forwarded to the injected delegate, so any setting read through this
 * class is the delegate's own value.
 */
class SecuritySettingViewModel(
    val manager: SettingsManager,
    private val delegate: AppSettings
) : LoadingViewModel(),
    AppSettings by delegate {

    /** The password was right (verify dialog, type 0). */
    val stateLiveData by lazy { MutableLiveData<Event<Boolean>>() }

    /** The words exported with the password (verify dialog, type 1); empty when there are none. */
    val errorLiveData by lazy { MutableLiveData<Event<String>>() }

    /** The private key exported with the password (verify dialog, type 2). */
    val loadingLiveData by lazy { MutableLiveData<Event<String>>() }

    /** The password was wrong. */
    val serverListLiveData by lazy { MutableLiveData<Event<Unit>>() }

    /** The words, once the password is set (set dialog). */
    val resultLiveData by lazy { MutableLiveData<Event<String>>() }

    /** The password was set. */
    val statusLiveData by lazy { MutableLiveData<Unit>() }

    fun settings(): AppSettings = delegate

    fun errorLiveData() = errorLiveData

    /** Sets the account's first password (the set dialog). */
    fun verifySecurityPassword(password: String) = request(block = ChangeDefaultPasswordRequest(this, password))

    /** Checks [password] and, for [type] 1 or 2, exports the words or the private key with it. */
    fun verifyPassword(password: String, type: Int) = request(
        block = when (type) {
            0 -> PasswordCheckRequestBuilder(this, password)
            1 -> SecurityPasswordRequest(this, password)
            else -> PrivateKeyRequest(this, password)
        }
    )
}
