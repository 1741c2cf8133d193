package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.alpha.AddressWallet
import com.bravarex.wallet.sdk.alpha.BaseWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import com.bravarex.wallet.sdk.alpha.PrivateKeyWallet
import com.bravarex.wallet.sdk.db.entity.AddCoinTabBean
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.net.apiCall
import com.bravarex.wallet.sdk.utils.GoWallet
import kotlinx.coroutines.flow.combine
import result.Result
import com.bravarex.wallet.sdk.db.entity.PWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import walletapi.Walletapi

/** The wallet SDK's entry: the open wallet ([current]) and what the app asks of it. */
class BWallet private constructor() {
    private val currentWallet = MutableStateFlow<BaseWallet>(EmptyWallet())

    val current: StateFlow<BaseWallet> = currentWallet

    private fun open(wallet: PWallet): BaseWallet = when (wallet.type) {
        PWallet.TYPE_PRI_KEY -> PrivateKeyWallet(wallet)
        PWallet.TYPE_ADDR_KEY -> AddressWallet(wallet)
        else -> BaseWallet(wallet)
    }

    /** Stores a new wallet made from [configuration]; with [switch] it becomes the open one. Gives its id. */
    suspend fun importWallet(configuration: WalletConfiguration, switch: Boolean): String {
        val wallet = open(PWallet().apply { type = configuration.type })
        val id = wallet.init(configuration)
        if (switch) currentWallet.value = wallet
        return id
    }

    fun changeWallet(wallet: PWallet) {
        currentWallet.value = open(wallet)
    }

    /** The stored wallets whose BTY address is the one [mnemonic] makes. */
    suspend fun getAllWallet(mnemonic: String): List<PWallet> = withContext(Dispatchers.IO) {
        getWallets(Walletapi.pubToAddress_v2("BTY", Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic).newKeyPub(0)))
    }

    /** The stored wallets whose BTY address is [address]. */
    suspend fun getWallets(address: String): List<PWallet> = withContext(Dispatchers.IO) {
        LitePal.where("chain = ? and address = ?", "BTY", address).find(Coin::class.java).mapNotNull { it.getpWallet() }.distinct()
    }

    fun close() {
        currentWallet.value = EmptyWallet()
    }

    /** Every coin row of the open wallet, hidden ones too. */
    fun getAllCoins(): List<Coin> =
        LitePal.where("pwallet_id = ?", current.value.wallet.id.toString()).order("sort").find(Coin::class.java)

    /** The open wallet's shown coins, after [initialDelay] and then every [period] ms, with their balances (see emitCoinBalances). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCoinBalance(initialDelay: Long, period: Long, requireQuotation: Boolean, predicate: ((Coin) -> Boolean)?): Flow<List<Coin>> =
        current.flatMapLatest { wallet ->
            flow {
                delay(initialDelay)
                while (true) {
                    wallet.emitCoinBalances(this, requireQuotation, predicate)
                    delay(period)
                }
            }
        }

    suspend fun getCoinBalance(coin: Coin, requireQuotation: Boolean): Coin = current.value.refreshCoinBalance(coin, requireQuotation)

    suspend fun getTransactionList(coin: Coin, type: Long, index: Long, size: Long) =
        current.value.getTransactionListBody(coin, index, type, size)

    suspend fun getTransactionByHash(chain: String?, tokenSymbol: String?, hash: String) =
        current.value.getTransactionByHash(chain.orEmpty(), tokenSymbol.orEmpty(), hash)

    suspend fun transfer(coin: Coin, to: String, amount: Double, fee: Double, note: String, password: String) =
        current.value.transfer(coin, to, amount, fee, note, password)

    /** The open wallet's BTY coins with what it holds of each in red packets. */
    suspend fun getRedPacketAssets(address: String): List<Coin> = current.value.queryRedPacketAssets()

    /** Bumped when the open wallet's coins are added, removed or reordered. */
    private val coinChanges = MutableStateFlow(0)

    /** The open wallet's home coins (shown ones, in their order), again after each change. */
    val coinsFlow: Flow<List<Coin>> = combine(current, coinChanges) { wallet, _ ->
        withContext(Dispatchers.IO) {
            LitePal.where("pwallet_id = ? and status = ?", wallet.wallet.id.toString(), "1").order("sort").find(Coin::class.java)
        }
    }

    suspend fun addCoins(coins: List<Coin>, password: suspend () -> String) {
        current.value.addCoins(coins, password)
        coinChanges.value++
    }

    suspend fun deleteCoins(coins: List<Coin>) {
        current.value.deleteCoins(coins)
        coinChanges.value++
    }

    fun changeCoinOrder(coin: Coin, index: Int) {
        LitePal.update(Coin::class.java, android.content.ContentValues().apply { put("sort", index) }, coin.id)
        coinChanges.value++
    }

    /** The node's coins, a tab per chain; a coin shown in the open wallet has status 1. */
    suspend fun getAddCoinTabs(): HttpResult<List<AddCoinTabBean>> = apiCall {
        val shown = coinsFlow.first().map { "${it.chain}-${it.name}-${it.platform}" }
        val coins = GoWallet.getCoins().onEach { it.status = if ("${it.chain}-${it.name}-${it.platform}" in shown) 1 else 0 }
        Result.Success(coins.groupBy { it.chain.orEmpty() }.map { AddCoinTabBean(it.key, ArrayList(it.value)) })
    }

    /** Page [page] (from 1, 20 a page) of the node's coins whose name holds [keywords], of [chain] and [platform] when given. */
    suspend fun searchCoins(page: Int, keywords: String, chain: String?, platform: String?): HttpResult<List<Coin>> = apiCall {
        Result.Success(GoWallet.getCoins().filter {
            it.name.orEmpty().contains(keywords, true) && (chain == null || it.chain == chain) && (platform == null || it.platform == platform)
        }.drop((page - 1) * 20).take(20))
    }

    /** [chain]'s recommended fees from the wallet backend; null when it has none. */
    suspend fun getRecommendedFee(chain: String) = com.bravarex.wallet.sdk.alpha.outRepository.getMiner(chain).dataOrNull()

    companion object {
        private val instance = BWallet()

        fun get() = instance
    }
}
