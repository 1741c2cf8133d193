/*
 * Implements ApiService by forwarding each request to the BusinessRemoteApi. Each call is wrapped
 * in RequestHelper.request, whose Result is returned to callers unchanged.
 */
package app.data.business

import app.chat.target.ServerList
import remote.BusinessRemoteApi
import module.ModuleState
import result.Result
import source.ApiService
import request.RequestHelper

/**
 * 网络数据源实现
 */
class NetBusinessDataSource(private val dataSource: BusinessRemoteApi) : ApiService {

    override suspend fun fetchModuleState(): Result<List<ModuleState>> {
        // The remote call runs inside the request lambda, so callers see its outcome only as a
        // Result.
        return RequestHelper.request {
            dataSource.fetchModuleState()
        }
    }

    override suspend fun fetchServerList(): Result<ServerList> {
        return RequestHelper.request {
            dataSource.fetchServerList()
        }
    }
}
