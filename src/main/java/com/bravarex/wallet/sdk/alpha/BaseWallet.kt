/*
 * Keeps one PWallet and its Coin rows in LitePal, and works on them through the wallet's row id.
 * Initialisation saves the wallet first, so that id exists, and then adds coins. Each coin takes
 * the address already stored for its chain, or derives one from the mnemonic through Walletapi.
 * Transfers check the password with MnemonicManager, derive the private key and hand off to
 * GoWallet. Balance and quotation loading mutate the same Coin objects, write them back row by
 * row, and stream snapshots to a FlowCollector. Transaction pages come from GoWallet, and the
 * first page is cached in MMKV as a fallback.
 */
package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.bean.response.TransactionResponse
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.net.GoResponse
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.net.rootScope
import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.bravarex.wallet.sdk.utils.GoWallet
import com.bravarex.wallet.sdk.utils.MMkvUtil
import com.google.gson.Gson
import java.util.ArrayDeque
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import com.bravarex.wallet.sdk.WalletConfiguration
import walletapi.Walletapi
import java.security.MessageDigest

/**
 * Resolved from rootScope with walletQualifier on first use and shared by every quotation lookup
 * below.
 */
internal val walletRepository by lazy { rootScope.get<WalletRepository>(walletQualifier) }

/**
 * One Gson instance parses the transaction JSON for all wallets.
 */
internal val gson by lazy {
    Gson()
}

/**
 * Every coin query below filters on wallet.id, so the PWallet must be saved (init does this)
 * before coins are added, listed or refreshed.
 */
open class BaseWallet(val wallet: PWallet) : Cloneable {

    /** Makes this wallet of words from [configuration] and stores it with its first coins; gives its id. */
    open suspend fun init(configuration: WalletConfiguration): String =
        initWith(configuration) { addressOf(it, configuration.mnemonic.orEmpty()) }

    /** Stores this wallet as [configuration] names it, its coins on the addresses [address] gives for their chains. */
    protected suspend fun initWith(configuration: WalletConfiguration, address: suspend (String?) -> String): String =
        withContext(Dispatchers.IO) {
            wallet.name = configuration.name
            wallet.type = configuration.type
            // An empty password is stored as an empty string, not hashed; changeWalletPassword
            // reads an empty value as "no password" and then sets the new one without checking an
            // old one.
            wallet.password = if (configuration.password.isEmpty()) "" else hash(configuration.password)
            // Saving first gives the wallet its id, which saveCoin needs for pwallet_id.
            wallet.save()
            // The address lambda runs only when no row for that chain exists yet, so all coins on
            // one chain share one address.
            configuration.coins.forEach { saveCoin(it) { address(it.chain) } }
            wallet.id.toString()
        }

    /**
     * Builds a wallet for the chain from the words, takes the public key at index 0 and converts
     * it to that chain's address.
     */
    private fun addressOf(chain: String?, words: String) =
        Walletapi.pubToAddress_v2(chain, Walletapi.newWalletFromMnemonic_v2(chain, words).newKeyPub(0))

    open suspend fun transfer(coin: Coin, toAddress: String, amount: Double, fee: Double, memo: String, password: String): String =
        transferBody(password, coin, toAddress, amount, fee, memo)

    /** Shows [coin] in this wallet: its row again, or a new row on the chain's address (made from the words when the chain has none). */
    suspend fun checkCoin(coin: Coin, password: suspend () -> String) =
        saveCoin(coin) { addressOf(coin.chain, MnemonicManager.getMnemonicWords(password())) }

    /**
     * A row matching wallet, chain, name and platform is only re-enabled (status 1); otherwise a
     * new row is made, reusing any address already stored for the chain before calling newAddress.
     */
    private suspend fun saveCoin(coin: Coin, newAddress: suspend () -> String) {
        val id = wallet.id.toString()
        val old = LitePal.where("pwallet_id = ? and chain = ? and name = ? and platform = ?", id, coin.chain, coin.name, coin.platform)
            .findFirst(Coin::class.java)
        if (old != null) {
            updateLocalCoin(ContentValues().apply { put("status", 1) }, old.id)
            return
        }
        val address = LitePal.where("pwallet_id = ? and chain = ?", id, coin.chain).findFirst(Coin::class.java)?.address ?: newAddress()
        Coin().apply {
            chain = coin.chain
            platform = coin.platform
            name = coin.name
            nickname = coin.nickname
            treaty = coin.treaty
            icon = coin.icon
            netId = coin.netId
            optionalName = coin.optionalName
            this.address = address
            status = 1
            // Counts rows of every status, so the new coin sorts last; with three existing rows,
            // one of them hidden, sort becomes 3.
            sort = LitePal.where("pwallet_id = ?", id).find(Coin::class.java).size
            setpWallet(wallet)
        }.save()
    }

    /**
     * Updates the Coin row with that id on the IO dispatcher and returns LitePal's count of
     * updated rows.
     */
    suspend fun updateLocalCoin(values: ContentValues, id: Long) = withContext(Dispatchers.IO) {
        LitePal.update(Coin::class.java, values, id)
    }

    /**
     * The in-memory hash changes even when no row is updated, in which case the result is false.
     */
    suspend fun setPassword(password: String): Boolean = withContext(Dispatchers.IO) {
        wallet.password = hash(password)
        LitePal.update(PWallet::class.java, ContentValues().apply { put("password", wallet.password) }, wallet.id) > 0
    }

    /**
     * Short-circuits: setPassword runs only when the hash of old equals the stored hash.
     */
    suspend fun changePassword(old: String, password: String): Boolean =
        wallet.password == hash(old) && setPassword(password)

    /**
     * The password passes through Walletapi.encPasswd, then SHA-256, then two lowercase hex digits
     * per byte, giving a 64-character string.
     */
    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(Walletapi.encPasswd(password)).joinToString("") { "%02x".format(it) }

    protected suspend fun handleTransfer(coin: Coin, to: String, amount: Double, fee: Double, note: String, key: String) =
        GoWallet.transfer(coin, to, amount, fee, note, key)

    protected suspend fun handleBtyChildTransfer(coin: Coin, to: String, amount: Double, fee: Double, note: String, key: String) =
        GoWallet.transfer(coin, to, amount, fee, note, key)

    /**
     * For chain BTY, name BTY, address A and type 1 this gives "tx_BTY_BTY_A_1", so each coin
     * address and list type has its own cache entry.
     */
    private fun getKey(coin: Coin, type: Long) = "tx_${coin.chain}_${coin.name}_${coin.address}_$type"

    private suspend fun loadCoinBalance(wallet: BaseWallet, coin: Coin) {
        coin.balance = GoWallet.handleBalance(coin)
        wallet.updateLocalCoin(ContentValues().apply { put("balance", coin.balance) }, coin.id)
    }

    private suspend fun loadQuotations(wallet: BaseWallet, coins: List<Coin>) =
        walletRepository.getCoinList(coins.map { "${it.name},${it.platform}" })


    /**
     * The lambda is only called for coins whose chain needs a new address; it runs password() on
     * Dispatchers.Main.immediate, and an empty answer is not cached, so the next such coin asks
     * again.
     */
    open suspend fun addCoins(coins: List<Coin>, password: suspend () -> String) {
        // The password is requested at most once and reused for the following coins
        var cachePass = ""
        coins.forEach {
            checkCoin(it) {
                if (cachePass.isNotEmpty()){
                    cachePass
                } else withContext(Dispatchers.Main.immediate) {
                    password().also { cachePass = it }
                }
            }
        }
    }

    /**
     * Soft delete: rows stay with status -1, so emitCoinBalances skips them and a later checkCoin
     * restores the same row.
     */
    open suspend fun deleteCoins(coins: List<Coin>) = withContext(Dispatchers.IO) {
        coins.forEach {
            ContentValues().apply {
                put("status", -1)
            }.run {
                updateLocalCoin(this, it.id)
            }
        }
    }

    /**
     * Each coin's balance is fetched in its own child coroutine; an exception is swallowed per
     * coin so the others continue, and coroutineScope returns only after all finish.
     */
    suspend fun getCoinBalance(coins: List<Coin>) = coroutineScope {
        async {
            val list = arrayListOf<String>()
            coins.forEach {
                list.add("${it.name},${it.platform}")
            }
            walletRepository.getCoinList(list)
        }
        coins.map {
            launch {
                try {
                    it.balance = GoWallet.handleBalance(it)
                    ContentValues().apply {
                        put("balance", it.balance)
                    }.run {
                        updateLocalCoin(this, it.id)
                    }
                } catch (ignore: Exception) { }
            }
        }
    }

    /**
     * With no stored password, old is ignored; otherwise old must match before the change is made.
     */
    suspend fun changeWalletPassword(password: String, old: String) =
            if (wallet.password.isNullOrEmpty()) setPassword(password) else changePassword(old, password)

    /**
     * Deletes only the PWallet row by id; coin rows are not touched here.
     */
    suspend fun delete() = withContext(Dispatchers.IO) {
        LitePal.delete(PWallet::class.java, wallet.id)
    }

    internal suspend fun getTransactionListBody(
        coin: Coin, index: Long, type: Long, size: Long
    ): List<Transactions> {
        // Coins that GoWallet treats as BTY children are queried as "platform.name" when treaty is
        // "1", else "platform.coins"; platform p, name T and treaty "1" give "p.T".
        val coinName = if (GoWallet.isBTYChild(coin)) {
            if (coin.treaty == "1") "${coin.platform}.${coin.name}" else "${coin.platform}.coins"
        } else {
            coin.name
        }
        val result: String? = if (index == 0L) {
            GoWallet.getTranList(coin.address, coin.chain, coinName, type, index, size)
        } else {
            GoWallet.getTranList(coin.address, coin.chain, coinName, type, index, size)
        }
        // Nothing fetched: fall back to the cached first page
        if (result.isNullOrEmpty()) {
            // With nothing cached, Gson returns null for null input and orEmpty yields an empty
            // list.
            return gson.fromJson(
                MMkvUtil.decodeString(getKey(coin, type)),
                TransactionResponse::class.java
            )?.result.orEmpty()
        }
        // Only page 0 is cached, so the fallback always returns the first page whatever index was
        // asked for.
        if (index == 0L) {
            MMkvUtil.encode(getKey(coin, type), result)
        }
        return gson.fromJson(result, TransactionResponse::class.java).result.orEmpty()
    }

    internal suspend fun transferBody(
        password: String,
        coin: Coin,
        to: String,
        amount: Double,
        fee: Double,
        note: String
    ): String {
        // The password is checked before the words are read; a null private key from getPrivkey
        // also throws.
        if (!MnemonicManager.checkPassword(password)) {
            throw Exception("密码输入错误")
        }
        val words = MnemonicManager.getMnemonicWords(password)
        val key = coin.getPrivkey(coin.chain, words) ?: throw Exception("私钥获取失败")
        // A BTY coin on any platform other than "bty" takes the child-transfer path.
        return if (coin.chain == "BTY" && coin.platform != "bty") {
            handleBtyChildTransfer(coin, to, amount, fee, note, key)
        } else {
            handleTransfer(coin, to, amount, fee, note, key)
        }
    }

    /**
     * Streams the wallet's coin list. The first emit may lack balance/quotation; later emits add
     * the quotation and then the balances when loading finishes.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun emitCoinBalances(
        flow: FlowCollector<List<Coin>>,
        requireQuotation: Boolean,
        predicate: ((Coin) -> Boolean)?
    ) = coroutineScope {
        // Only coins with status "1" are loaded; passing true also loads associated rows eagerly.
        // In the order the coin management's drag saves (changeCoinOrder), which nothing else reads for the home.
        var coins = LitePal.where("pwallet_id = ? and status = ?", wallet.id.toString(), "1").order("sort")
            .find(Coin::class.java, true)
        // Filtering after the query keeps the sort order.
        if (predicate != null) {
            coins = coins.filter(predicate)
        }
        // An empty list is emitted once and nothing is loaded.
        if (coins.isEmpty()) {
            flow.emit(listOf())
        } else {
            // The first emit carries stored values; the balance jobs start before any quotation
            // await, so both load at the same time.
            flow.emit(coins)
            val jobs: ArrayDeque<Deferred<*>?> = ArrayDeque()
            for (coin in coins) {
                // An exception from loadCoinBalance is not caught here; it propagates out of
                // coroutineScope and cancels the other jobs.
                val job = async(Dispatchers.IO) {
                    loadCoinBalance(this@BaseWallet, coin)
                }
                jobs.add(job)
            }
            // Quotations load when asked for, or when any coin still has no nickname.
            val quotationJob = if (requireQuotation || coins.any { it.nickname.orEmpty().isEmpty() }) {
                async { loadQuotations(this@BaseWallet, coins) }
            } else null
            if (quotationJob != null) {
                @Suppress("UNCHECKED_CAST")
                val quotationRes = quotationJob.await() as? HttpResult<List<Coin>>
                val quotations = quotationRes?.dataOrNull()
                if (quotations != null) {
                    // Map coins by <chain>-<name>-<platform>
                    val coinMap = mutableMapOf<String, Coin>()
                    for (coin in coins) {
                        // Coins with the same chain-name-platform key overwrite each other in the
                        // map; quotations with no matching coin are skipped.
                        val key = "${coin.chain}-${coin.name}-${coin.platform}"
                        coinMap[key] = coin
                    }
                    for (quotation in quotations) {
                        val key = "${quotation.chain}-${quotation.name}-${quotation.platform}"
                        val coin = coinMap[key] ?: continue
                        coin.rmb = quotation.rmb
                        coin.icon = quotation.icon
                        coin.nickname = quotation.nickname
                        coin.treaty = quotation.treaty
                        coin.netId = quotation.netId
                        coin.optionalName = quotation.optionalName
                        val values = ContentValues().apply {
                            put("rmb", coin.rmb)
                            put("icon", coin.icon)
                            put("nickname", coin.nickname)
                            put("treaty", coin.treaty)
                            put("netId", coin.netId)
                            put("optionalName", coin.optionalName)
                        }
                        updateLocalCoin(values, coin.id)
                    }
                    // This second emit may come before the balances finish, since the balance jobs
                    // write into the same Coin objects.
                    flow.emit(coins)
                }
            }
            // The last emit waits for every balance job, so a call emits two or three times, and
            // the last one has every balance loaded.
            for (job in jobs) {
                job?.await()
            }
            flow.emit(coins)
        }
    }

    /**
     * The main coin is the row whose name equals its chain; its status is not filtered.
     */
    internal suspend fun queryMainCoin(chain: String): Coin? {
        return LitePal.where("pwallet_id = ? and chain = ? and name = ?", wallet.id.toString(), chain, chain)
            .findFirst(Coin::class.java)
    }

    /**
     * Only active BTY coins; balances load one after another and are not written to the database.
     */
    internal suspend fun queryRedPacketAssets(): List<Coin> {
        val coins = LitePal.where("pwallet_id = ? and status = ? and chain = ?", wallet.id.toString(), "1", "BTY")
            .find(Coin::class.java)
        for (coin in coins) {
            coin.balance = GoWallet.handleRedPacketBalance(coin)
        }
        return coins
    }

    /**
     * A failed balance keeps the coin's previous value; only the first quotation returned is
     * applied, and every field is written back either way.
     */
    internal suspend fun refreshCoinBalance(coin: Coin, requireQuotation: Boolean): Coin {
        try {
            coin.balance = GoWallet.handleBalance(coin)
        } catch (e: Exception) {
        }
        if (requireQuotation || coin.nickname.orEmpty().isEmpty()) {
            val coinRes = walletRepository.getCoinList(listOf("${coin.name},${coin.platform}"))
            val coinList = coinRes.dataOrNull()
            coinList?.firstOrNull()?.let {
                coin.rmb = it.rmb
                coin.icon = it.icon
                coin.nickname = it.nickname
                coin.treaty = it.treaty
                coin.netId = it.netId
                coin.optionalName = it.optionalName
            }
        }
        val values = ContentValues().apply {
            put("balance", coin.balance)
            put("rmb", coin.rmb)
            put("icon", coin.icon)
            put("nickname", coin.nickname)
            put("treaty", coin.treaty)
            put("netId", coin.netId)
            put("optionalName", coin.optionalName)
        }
        updateLocalCoin(values, coin.id)
        return coin
    }

    internal suspend fun getTransactionByHash(chain: String, tokenSymbol: String, hash: String): Transactions {
        val json = GoWallet.getTranByTxid(chain, tokenSymbol, hash)
        if (json.isNullOrEmpty()) {
            throw Exception("查询数据为空")
        }
        // The error text from the response becomes the exception message; an empty body or a null
        // result also throws.
        val res = gson.fromJson<GoResponse<Transactions>>(json, TransactionResponseType().type)
        if (res.error != null) {
            throw Exception(res.error)
        }
        return res.result ?: throw Exception("查询结果为空")
    }
}
