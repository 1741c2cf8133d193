package com.bravarex.chat.biz.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import config.AppConfigHolder

/** The business modules' bits in the chat server's module states (AppConfigHolder.flags; 4 is the team's, OAServiceImpl). */
const val MODULE_WALLET = 1
const val MODULE_SHOP = 2
const val MODULE_RED_PACKET = 8
const val MODULE_LIVE = 16

/** Whether [module] is on, as the chat server last reported it (the last start's report until then); changes only with it. */
fun moduleState(module: Int): LiveData<Boolean> = AppConfigHolder.modules.map { it and module != 0 }.distinctUntilChanged()

/** Whether the wallet module is on: the main screen's wallet tab (MainViewModel.showWallet). */
val walletModuleState = moduleState(MODULE_WALLET)

/** Whether the shop module is on: the main screen's shop tab (MainViewModel.showShop). */
val shopModuleState = moduleState(MODULE_SHOP)

/** Whether the live module is on: the account tab shows its live button. */
val uiModuleState = moduleState(MODULE_LIVE)

/** Whether the red packet module is on: the account menu lists its records. */
val itemModuleState = moduleState(MODULE_RED_PACKET)
