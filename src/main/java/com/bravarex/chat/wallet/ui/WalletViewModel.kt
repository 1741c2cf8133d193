/*
 * Backs the wallet screens: it opens or imports the account's wallet, loads balances, transaction
 * pages and single transactions, sends transfers and withdraws assets through the red packet
 * service. Each result goes into its own LiveData for the screens to observe, written only in
 * onSuccess handlers or coroutines. A transfer can also send a chat message about it and start a
 * background query on the transaction. coinFilter must be set before coinBalance is first read.
 */
package com.bravarex.chat.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.router.redpacket.RedPacketService
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.bean.Miner
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.mvvm.LoadingViewModel

import app.wallet.CoinBalanceRequestAction
import app.wallet.TargetInfoCoroutine
import app.wallet.TransactionQueryCoroutine
import androidx.lifecycle.liveData
import repository.WalletRepository
import app.chat.data.ChatMessage
import message.MessageSender
import contact.ContactManager
import dtalk.biz.Biz
import entity.LocalNote
import message.MessageContent
import result.Result
import settings.AppSettings
import com.bravarex.wallet.sdk.bean.Transactions as TransactionDetail
import app.summary.WalletSummary
import coin.CoinInfo as WithdrawAsset
import router.route
import coins.DefaultCoins
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import java.util.UUID
import launcher.ViewModelLaunchUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model implements AppSettings itself by forwarding to delegate, which the code below
 * also calls directly.
 */
internal class WalletViewModel(
    val contactManager: ContactManager,
    private val repository: WalletRepository,
    val delegate: AppSettings,
    private val messageSender: MessageSender,
    val database: AppDatabase
) : LoadingViewModel(), AppSettings by delegate {

    /**
     * Read only once, when coinBalance is first accessed; changing it afterwards leaves that
     * LiveData as it was.
     */
    var coinFilter: ((coin: Coin) -> Boolean)? = null

    var refreshJob: Job? = null

    /**
     * Holds the asset-load job launched at the end of initWallet; each initWallet call replaces
     * it.
     */
    var withdrawJob: Job? = null

    val hashResult: MutableLiveData<String> = MutableLiveData()

    val coinBalance by lazy {
        // The lazy builds this LiveData on first read, tied to the view model's coroutineContext,
        // with coinFilter as it is at that moment.
        BWallet.get().getCoinBalance(0L, 8000L, true, coinFilter).asLiveData(coroutineContext)
    }

    val coins: MutableLiveData<List<Coin>> = MutableLiveData()

    val walletSummary: MutableLiveData<WalletSummary> = MutableLiveData()

    val transactionsAll: MutableLiveData<TransactionDetail.TransactionPage> = MutableLiveData()
    val transactionsReceived: MutableLiveData<TransactionDetail.TransactionPage> = MutableLiveData()
    val transactionsSent: MutableLiveData<TransactionDetail.TransactionPage> = MutableLiveData()

    val transactionDetail: MutableLiveData<TransactionDetail> = MutableLiveData()

    val withdrawableAssets: MutableLiveData<List<WithdrawAsset>> = MutableLiveData()

    val selectedAddress: MutableLiveData<String> = MutableLiveData()

    val minerInfo = MutableLiveData<Miner>()

    val balanceVisible = MutableLiveData(true)

    /** A message about the wallet for the screen to show. */
    class WalletState(val msg: String)

    /**
     * Carries initWallet's failure message, which is empty when the exception has none.
     */
    val walletState = MutableLiveData<WalletState>()

    private var walletChecked = false

    /** Whether [initWallet] has run: from then on an empty current wallet means the account has none. */
    fun hasWallet() = walletChecked

    /**
     * Opens the account's wallet: the stored one of its words, else a new one made from them with the default
     * coins. The words are at hand only while the account has no password; with one, the stored wallet of the
     * account's address opens.
     */
    fun initWallet() {
        launch {
            val wallet = BWallet.get()
            val words = delegate.getString(AppSettings.DEFAULT_MNEMONIC_KEY)
            // Nothing is opened unless the current wallet is still EmptyWallet and the account is
            // logged in, so a later call with a wallet open only reruns the asset load.
            if (wallet.current.value is EmptyWallet && delegate.isLogin()) {
                try {
                    // The first stored wallet of the address becomes current. The elvis branch
                    // runs when the let yields null, as when no stored wallet exists, and then the
                    // saved words are imported only if non-empty. With neither, the wallet stays
                    // empty.
                    wallet.getWallets(delegate.address.orEmpty()).firstOrNull()?.let { wallet.changeWallet(it) }
                        ?: words?.takeIf { it.isNotEmpty() }?.let {
                            wallet.importWallet(WalletConfiguration.mnemonicWallet("", "", "", it, DefaultCoins.LIST), true)
                        }
                } catch (e: Exception) {
                    walletState.value = WalletState(e.message.orEmpty())
                }
            }
            // Set whatever happened above, including failure or no login, so hasWallet tells that
            // the attempt ran.
            walletChecked = true
            // Launched inside the outer coroutine, so asset loading starts only after the wallet
            // step has returned.
            withdrawJob = launch { app.wallet.AccountAssetLoadCoroutine(this@WalletViewModel)() }
        }
    }

    /**
     * Resolved once through the router; withDrawAssets reads its value, which can be null.
     */
    val redPacketService =
        route<RedPacketService>("/red_packet/service")

    /** The NFT list (NFTListFragment): asked for through AssetListRequestAction; NFTs are not supported yet. */
    fun loadData(isRefresh: Boolean) = ViewModelLaunchUtil.launch(this, block = app.wallet.AssetListRequestAction(this))

    /**
     * Only onSuccess writes transactionDetail.
     */
    fun getTransactionById(chain: String, txId: String, symbol: String) {
        ViewModelLaunchUtil.launch(this) {
            request { repository.getTransactionById(chain, txId, symbol) }
            onSuccess<TransactionDetail> { transactionDetail.value = it }
        }
    }

    fun getTransactionList(coin: Coin, type: Int, index: Long, balanceChanged: Boolean) {
        // The balance refresh is its own launch, running alongside the list request rather than
        // before it.
        if (balanceChanged) {
            ViewModelLaunchUtil.launch(this, block = CoinBalanceRequestAction(this, coin))
        }
        ViewModelLaunchUtil.launch(this) {
            request { repository.getTransactionList(coin, type, index) }
            onSuccess<List<TransactionDetail>> {
                // index 0 gives TransactionPage(true, list); any other index gives false.
                val page = TransactionDetail.TransactionPage(index == 0L, it)
                // Types other than 0, 1 and 2 fetch a list but publish it nowhere.
                when (type) {
                    0 -> transactionsAll.value = page
                    1 -> transactionsReceived.value = page
                    2 -> transactionsSent.value = page
                }
            }
        }
    }

    /** [chain]'s recommended fees, into [minerInfo]. */
    fun getRecommendedFee(chain: String) = launch { app.wallet.RecommendedFeeCoroutine(chain, this@WalletViewModel)(this) }

    /** The transfer target's user info (TransferActivity's header). */
    fun getTargetInfo(targetId: String?) = liveData<Any?> { TargetInfoCoroutine(targetId, this@WalletViewModel)(this) }

    fun transfer(
        coin: Coin, target: String?, coinAddress: String?, assets: String?, amount: Double,
        fee: Double, password: String?, note: String?,
        localNote: String?, sendMsg: Boolean
    ) {
        ViewModelLaunchUtil.launch(this) {
            request {
                val result = repository.transfer(
                    coinAddress, coin, amount, fee, password,
                    note
                )
                // A failed transfer ends here with its error, so no message is built or sent.
                if (result !is Result.Success) {
                    return@request Result.Failure(result.error())
                }

                val hash = result.data()
                // Without sendMsg the hash is returned and neither a chat message nor a
                // transaction query starts.
                if (!sendMsg) {
                    return@request Result.Success(hash)
                }

                val toUser = contactManager.getUserInfo(target.orEmpty())
                // The message goes to the target's first server; with no server the url is empty.
                val toServer = toUser.servers.firstOrNull()
                val url = toServer?.address.orEmpty()

                // Tokens on the BTY chain issued on another platform are told apart by treaty
                val btyFamily = coin.chain == "BTY" && coin.platform != "bty"
                // Example: chain BTY, platform other, treaty 2 counts as main type. Chain ETH with
                // name ETH does too, but name USDT on chain ETH does not. The negated flag goes to
                // MessageContent.create.
                val isCoinMainType = if (btyFamily) {
                    coin.treaty == "2"
                } else {
                    coin.name == coin.chain
                }
                val content = MessageContent.create(
                    coin.chain,
                    coin.platform,
                    hash,
                    assets,
                    !isCoinMainType
                ).apply { payer = delegate.address; payee = target; this.amount = amount.toString() } // read by MessageEncoder's TRANSFER
                // Each transfer message gets a fresh random msgId and the current time; sender and
                // target fall back to empty strings.
                val message = ChatMessage(
                    logId = 0,
                    msgId = UUID.randomUUID().toString(),
                    channelType = 0,
                    from = delegate.address.orEmpty(),
                    target = target.orEmpty(),
                    datetime = System.currentTimeMillis(),
                    state = 0,
                    msgType = Biz.MessageType.Transfer.number,
                    msg = content,
                    null,
                    null
                )
                // Runs in GlobalScope, so the query is not cancelled with the view model, and it
                // starts before the message is sent.
                GlobalScope.launch {
                    TransactionQueryCoroutine(
                        message,
                        coin,
                        delegate.address.orEmpty(),
                        coinAddress.orEmpty(),
                        this@WalletViewModel
                    )()
                }
                messageSender.send(url, message)
                Result.Success(hash)
            }
            onSuccess<String> {
                // The note is saved under the transaction hash in its own coroutine; hashResult is
                // set without waiting for that insert.
                if (localNote != null) {
                    launch { database.messageDao().insertNote(LocalNote(it, localNote)) }
                }
                hashResult.value = it
            }
        }
    }

    /**
     * Called from a coroutine; loading is shown before the first asset is handled and hidden after
     * the last one.
     */
    suspend fun withDrawAssets(withdrawAssets: List<WithdrawAsset>) {
        showLoading(true)
        withdrawAssets.forEach {
            // Entries with balance "0" are skipped; if the service is unavailable, nothing is
            // withdrawn.
            if (it.balance != "0") {
                redPacketService.value?.withDrawRedPacket(it)
            }
        }
        hideLoading()
    }
}
