package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import com.bravarex.chat.biz.db.AppDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.binding.ConnectionManager
import app.repository.ContractRepository
import discover.ChatRepository
import model.ServerGroupList
import request.request
import result.Result

/**
 * AppSettings calls are forwarded to the delegate passed in here.
 */
class ServerManageViewModel(
    private val repository: ContractRepository,
    private val discover: ChatRepository,
    private val database: AppDatabase,
    private val connection: ConnectionManager,
    delegate: AppSettings
) : LoadingViewModel(), AppSettings by delegate {

    /**
     * 服务器群组列表
     */
    private val serverGroupsLiveData by lazy { MutableLiveData<List<ServerGroupList.ServerGroup>?>() }
    /**
     * Because of lazy, each LiveData is created on first access rather than when the view model is
     * built.
     */
    private val errorLiveData by lazy { MutableLiveData<String>() }
    private val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val statusLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     *  获取服务器群组列表
     */
    fun getServerGroupList() {

        request {
            onRequest {
                val serverGroups = repository.getServerGroup()
                serverGroupsLiveData.value = serverGroups
                // The groups are delivered through serverGroupsLiveData, so the request result
                // only signals success and carries no payload.
                Result.Success(Unit)
            }
        }
    }

    /**
     * 服务器群组列表
     */
    private val serverGroupsCache: MutableLiveData<List<ServerGroupList.ServerGroup>> = MutableLiveData()

}
