package com.bravarex.chat.biz.base

import androidx.lifecycle.MutableLiveData

/** Whether the live module is on: the account tab shows its live button. Off until a live module sets it. */
val uiModuleState = MutableLiveData(false)

/** Whether the red packet module is on: the account menu lists its records. Off until a red packet module sets it. */
val itemModuleState = MutableLiveData(false)
