/*
 * Forwards AppSettings to its delegate and holds a UserDataSource, plus a MutableLiveData of Any
 * that is created on first access.
 */
package com.bravarex.chat.vm

import settings.AppSettings
import user.UserDataSource
import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel

class EditInfoViewModel(val delegate: AppSettings, val repository: UserDataSource) : LoadingViewModel(), AppSettings by delegate {

    val infoModelLazy by lazy { MutableLiveData<Any>() }
}
