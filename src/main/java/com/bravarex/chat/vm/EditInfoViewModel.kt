package com.bravarex.chat.vm

import settings.AppSettings
import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel

class EditInfoViewModel(delegate: AppSettings) : LoadingViewModel(), AppSettings by delegate {

    /**
     * Created only on first access, and holds any value type.
     */
    val infoModelLazy by lazy { MutableLiveData<Any>() }
}
