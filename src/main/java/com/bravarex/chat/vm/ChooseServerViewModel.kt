package com.bravarex.chat.vm

import settings.AppSettings
import account.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bean.ServerList
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.mvvm.LoadingViewModel
import company.CompanyUser
import app.repository.ContractRepository
import ext.launchUI
import kotlinx.coroutines.Job
import repository.ChatRepository
import result.Result
import app.session.data.ChatSettings
import app.chat.vm.FetchServerListRequest

/**
 * AppSettings is delegated to contract, and every override below forwards to that same object.
 * Only loadServers adds behaviour of its own.
 */
class ChooseServerViewModel(
        val repository: ChatRepository,
        val contract: ContractRepository,
        val database: AppDatabase
) : LoadingViewModel(), AppSettings by contract {

    /**
     * Handles kept so a running load or refresh can be checked or cancelled later. They are null
     * until assigned.
     */
    var loadJob: Job? = null

    var refreshJob: Job? = null

    // 服务器列表
    val serverListLiveData = MutableLiveData<List<ServerList.Item>>()
    val filteredServerListLiveData = MutableLiveData<List<ServerList.Item>>()
    val statusLiveData = MutableLiveData<Int>()
    val selectedIndexLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()

    val refreshEventLiveData = MutableLiveData<Unit>()
    val clearEventLiveData = MutableLiveData<Unit>()

    /**
     * Suspends for as long as contract's upload does, and returns its Result unchanged.
     */
    override suspend fun uploadFields(fields: List<Field>): Result<String> {
        return contract.uploadFields(fields)
    }

    override fun isSyncing(): Boolean {
        return contract.isSyncing()
    }

    override fun getLoadingState(): LiveData<Boolean> {
        return contract.getLoadingState()
    }

    override fun isReady(): Boolean {
        return contract.isReady()
    }

    override fun getCurrentAccount(): String? {
        return contract.getCurrentAccount()
    }

    override fun getConnectionStatus(): LiveData<CompanyUser> {
        return contract.getConnectionStatus()
    }

    override fun getCurrent(): LiveData<UserInfo?> {
        return contract.getCurrent()
    }

    override fun refresh() {
        contract.refresh()
    }

    override fun isConnected(): Boolean {
        return contract.isConnected()
    }

    override fun getLoginInfo(): ChatSettings? {
        return contract.getLoginInfo()
    }

    override fun clear() {
        contract.clear()
    }

    override suspend fun submitAction(action: String, from: String, to: String, tag: String) {
        contract.submitAction(action, from, to, tag)
    }

    override fun updateInfo(block: (UserInfo) -> Unit) {
        contract.updateInfo(block)
    }

    override fun getServers(): LiveData<List<Server>?> {
        return contract.getServers()
    }

    /**
     * 拉取新的服务器列表
     */
    fun loadServers(showToast: Boolean = true) {
        // The request receives this view model and showToast, and is launched through launchUI.
        launchUI(block = FetchServerListRequest(this, showToast))
    }
}
