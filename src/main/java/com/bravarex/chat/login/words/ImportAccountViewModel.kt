/*
 * Turns an entered mnemonic into a stored account: importMnemonic shows loading, normalises the
 * phrase and builds a wallet off the main thread. It then derives the public and private key at
 * index 0 as hex and saves them with the phrase through saveAccount. It reports on resultLiveData,
 * where null means the wallet could not be built and Unit means the account was saved.
 */
package com.bravarex.chat.login.words

import settings.AppSettings
import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import hex.HexUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.formatMnemonic
import walletapi.Walletapi

class ImportAccountViewModel( private val delegate: AppSettings) : LoadingViewModel(), AppSettings by delegate {

    val resultLiveData by lazy { MutableLiveData<Unit?>() }

    /** The loading state and the result, by the names ImportMnemFragment observes them. */
    val loading get() = stateLive

    val importResult get() = resultLiveData

    fun importMnemonic(mnemonic: String) = launch {
        showLoading(true)
        val mnemWithSpace = mnemonic.formatMnemonic()
        //用新方法生成
        val wallet = withContext(Dispatchers.IO) {
            try {
                Walletapi.newWalletFromMnemonic_v2("BTY", mnemWithSpace)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Any exception from wallet creation was turned into null above, so a failure reaches
        // observers only as this null result.
        if (wallet == null) {
            hideLoading()
            resultLiveData.value = null
            return@launch
        }
        val pubGo = wallet.newKeyPub(0)
        val pub = HexUtils.toHexString(pubGo)
        val priGo = wallet.newKeyPriv(0)
        val pri = HexUtils.toHexString(priGo)
        saveAccount(pub, pri, mnemWithSpace)
        hideLoading()
        resultLiveData.value = Unit
    }
}
