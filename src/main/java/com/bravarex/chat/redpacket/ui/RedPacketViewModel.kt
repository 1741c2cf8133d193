package com.bravarex.chat.redpacket.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chain.Transaction
import app.chat.data.ChatMessage
import app.redpacket.ReceiveRedPacketParams
import app.redpacket.RedPacketDetail
import app.redpacket.StatisticInfo
import state.LoadingState
import app.redpacket.backing.BackRedPacketJob
import app.redpacket.backing.receiveRedPacketContinuation
import app.transaction.source.TransactionSource
import kotlinx.coroutines.launch
import prefs.DatabaseProvider
import repository.RedPacketRepository
import result.Result
import settings.AppSettings

/** Opens red packets: the claim of a packet from its chat message (see receiveRedPacketContinuation); refunds. */
class RedPacketViewModel(
    val repository: RedPacketRepository,
    settings: AppSettings,
    val transactionSource: TransactionSource
) : ViewModel() {
    internal val session = settings
    internal val claimTxSource get() = this
    internal val pService get() = DatabaseProvider.getDatabase()

    /** The stage the claim reached, 1 to 6 (6 when it ended). */
    val errorLiveData = MutableLiveData<Int>()
    internal val mReceiveErrorLiveData = MutableLiveData<Throwable>()
    internal val mReceiveResultLiveData = MutableLiveData<String>()
    internal val mClaimResult = MutableLiveData<String>()

    /** What the claimer signs with the packet's key: the claimer's own address. */
    val signDataLive: LiveData<String> = MutableLiveData(settings.address)
    val stateLive: LiveData<Throwable> get() = mReceiveErrorLiveData
    val loadingState: LiveData<String> get() = mReceiveResultLiveData
    val receiveResult: LiveData<String> get() = mClaimResult
    val errorMessage: LiveData<Int> get() = errorLiveData

    /** A refund's end: the packet's id. */
    val successLiveData = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun showLoading(cancelable: Boolean) { loading.value = true }

    fun hideLoading() { loading.value = false }

    /** Refunds the rest of [packet] (BackRedPacketJob): its end in successLiveData, or its error. */
    fun backRedPacket(packet: RedPacketDetail) = viewModelScope.launch { BackRedPacketJob(this@RedPacketViewModel, packet).run() }

    suspend fun awaitTransaction(hash: String): Result<Transaction> = transactionSource.api.queryTransaction(hash)

    /** The records screen's list and its loading, and the detail screen's packet. */
    val records = MutableLiveData<StatisticInfo>()
    val recordState = MutableLiveData<LoadingState>()
    val detail = MutableLiveData<RedPacketDetail>()

    fun loadRecords(operation: Int, startTime: Long, endTime: Long, packetId: String) = viewModelScope.launch {
        recordState.value = LoadingState(true, true)
        val result = repository.fetchStatistic(session.address.orEmpty(), operation, startTime, endTime, packetId)
        recordState.value = LoadingState(false, true)
        if (result is Result.Success) records.value = result.data else mReceiveErrorLiveData.value = result.error()
    }

    fun loadDetail(packetId: String) = viewModelScope.launch {
        val result = repository.fetchRedPacketDetail(packetId)
        if (result is Result.Success) detail.value = result.data else mReceiveErrorLiveData.value = result.error()
        loadRecords(2, 0, 0, packetId)
    }

    fun receive(message: ChatMessage, params: ReceiveRedPacketParams) {
        viewModelScope.launch { receiveRedPacketContinuation(message, params) }
    }
}
