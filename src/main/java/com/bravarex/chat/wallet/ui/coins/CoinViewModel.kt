/*
 * Supplies the coin screens: tab lists and search results come from one-shot wallet requests into
 * LiveData, while coinsLiveData streams the wallet's coin list and fills coinCache as it passes.
 */
package com.bravarex.chat.wallet.ui.coins

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.AddCoinTabBean
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.flow.onEach
import request.request
import settings.AppSettings

class CoinViewModel(val delegate: AppSettings) : LoadingViewModel() {

    /** LiveData for the add-coin tabs **/
    val resultLiveData by lazy { MutableLiveData<List<AddCoinTabBean>>() }

    val quotationLiveData by lazy { MutableLiveData<List<Coin>>() }

    /** LiveData for observing coins changes **/
    val coinsLiveData: LiveData<List<Coin>> by lazy {
        // asLiveData collects only while there is an active observer, so coinCache fills only
        // then; entries are keyed chain-name-platform, and later emissions overwrite them without
        // removing any.
        BWallet.get().coinsFlow.onEach { coins ->
            coins.forEach { coinCache["${it.chain}-${it.name}-${it.platform}"] = it }
        }.asLiveData(coroutineContext)
    }

    /**
     * 缓存的币种合集
     */
    val coinCache = hashMapOf<String, Coin>()


    fun getCoinTabs() {
        request {
            onRequest { BWallet.get().getAddCoinTabs() }
            onSuccess<List<AddCoinTabBean>> { resultLiveData.value = it }
        }
    }

    /**
     * 请求币种列表
     */
    fun requestCoins(page: Int, keywords: String, chain: String?, platform: String?) {
        request {
            onRequest { BWallet.get().searchCoins(page, keywords, chain, platform) }
            // Each page replaces the previous value; pages are not accumulated here.
            onSuccess<List<Coin>> { quotationLiveData.value = it }
        }
    }


}
