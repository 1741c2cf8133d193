/*
 * Keeps server-list state in LiveData and forwards AppSettings members to the contract repository.
 * Loading goes through the request helper with a FetchServerListRequest built from this ViewModel.
 * Saving runs addHistory in a coroutine.
 */
package com.bravarex.chat.vm

import settings.AppSettings
import androidx.lifecycle.MutableLiveData
import app.chat.target.ServerList
import com.bravarex.chat.biz.db.AppDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.repository.ContractRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import request.request
import app.chat.vm.addHistory
import app.chat.vm.deleteHistory
import repository.ChatRepository
import app.chat.vm.FetchServerListRequest

class ChooseServerViewModel(
        val repository: ChatRepository,
        val contract: ContractRepository,
        val database: AppDatabase
) : LoadingViewModel(), AppSettings by contract {

    var loadJob: Job? = null

    var refreshJob: Job? = null

    // 服务器列表
    val serverListLiveData = MutableLiveData<List<ServerList.Node>>()
    val filteredServerListLiveData = MutableLiveData<List<ServerList.Node>>()
    val statusLiveData = MutableLiveData<Int>()
    val selectedIndexLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()

    val refreshEventLiveData = MutableLiveData<Unit>()
    val clearEventLiveData = MutableLiveData<Unit>()

    /**
     * 拉取新的服务器列表
     */
    fun loadServers(showToast: Boolean = true) {
        // The request gets this ViewModel itself, so it can reach the ViewModel's LiveData fields.
        // showToast defaults to true.
        request(block = FetchServerListRequest(this, showToast))
    }

    /** Stores a server the user entered: a new row for id -1, else that row changed. */
    fun saveServer(id: Int, name: String, address: String, type: Int) {
        // Returns at once because the write runs in the launched coroutine, so a caller cannot
        // wait for it here.
        launch { addHistory(id, name, address, type) }
    }

}
