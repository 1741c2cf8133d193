/*
 * Manages the chat's server groups for a screen. The list is loaded from the contract repository
 * into serverGroupsLiveData, and adding, editing, deleting and loading the history are handed to
 * request blocks built around this view model. The other LiveData fields hold plain strings and
 * history nodes for observers.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import com.bravarex.chat.biz.db.AppDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.binding.ConnectionManager
import app.repository.ContractRepository
import repository.ChatRepository
import app.chat.target.ServerList
import app.chat.vm.DeleteServerGroupRequest
import app.chat.vm.ServerManageRequest
import app.chat.vm.ServerManageRequestBlock
import app.chat.vm.ServerManageRequestBlock2
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import request.request
import result.Result

/**
 * Settings members forward to the delegate, and the repositories, database and connection are
 * public vals that any request block given this instance can reach.
 */
class ServerManageViewModel(
    val repository: ContractRepository,
    val discover: ChatRepository,
    val database: AppDatabase,
    val connection: ConnectionManager,
    delegate: AppSettings
) : LoadingViewModel(), AppSettings by delegate {

    /**
     * 服务器群组列表
     */
    val serverGroupsLiveData by lazy { MutableLiveData<List<ServerGroupInfo>?>() }
    /**
     * These hold plain strings rather than Event wrappers, so a new observer receives the last
     * value again.
     */
    val errorLiveData by lazy { MutableLiveData<String>() }
    val loadingLiveData by lazy { MutableLiveData<String>() }
    val statusLiveData by lazy { MutableLiveData<String>() }

    /**
     *  获取服务器群组列表
     */
    fun fetchServerGroupList() {

        request {
            onRequest {
                val serverGroups = repository.getServerGroup()
                // The list reaches the screen through this LiveData, whose type allows null. The
                // Success result carries only Unit.
                serverGroupsLiveData.value = serverGroups
                Result.Success(Unit)
            }
        }
    }

    /**
     * 服务器群组列表
     */
    val serverGroupsCache: MutableLiveData<List<ServerList.Node>> = MutableLiveData()

    /** 添加服务器群组 */
    fun addServerGroup(name: String, address: String) = request(block = ServerManageRequestBlock(this, name, address))

    /** 编辑服务器群组 */
    fun editServerGroup(id: String, name: String, address: String) = request(block = ServerManageRequestBlock2(this, name, address, id))

    /** 删除服务器群组 */
    fun deleteServerGroup(id: String) = request(block = DeleteServerGroupRequest(this, id))

    /** 服务器历史: the chat servers offered and entered before, into serverGroupsCache. */
    fun fetchServerHistory() = request(block = ServerManageRequest(this))

}
