package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.mvvm.LoadingViewModel
import settings.SettingsManager

/**
 * AppSettings members are forwarded to the injected delegate, so any setting read through this
 * class is the delegate's own value.
 */
class SecuritySettingViewModel(
    private val manager: SettingsManager,
    delegate: AppSettings
) : LoadingViewModel(),
    AppSettings by delegate {

    val stateLiveData by lazy { MutableLiveData<BlacklistUiState>() }

    private val errorLiveData by lazy { MutableLiveData<String>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * The type is nullable, so observers can receive null as well as a server list.
     */
    private val serverListLiveData by lazy { MutableLiveData<List<Server>?>() }

    val resultLiveData by lazy { MutableLiveData<Response<Boolean>>() }

    val statusLiveData by lazy { MutableLiveData<Boolean>() }

}
