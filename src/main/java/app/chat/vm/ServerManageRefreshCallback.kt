/*
 * Success handler that reloads the server group list, then publishes the received string on
 * loadingLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel

internal class ServerManageRefreshCallback(
    private val viewModel: ServerManageViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.fetchServerGroupList()
        viewModel.loadingLiveData.value = it
    }
}
