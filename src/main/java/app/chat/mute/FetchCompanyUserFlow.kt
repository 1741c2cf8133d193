/*
 * Feeds a LiveData scope with the locally stored company user for an address, then starts a fetch
 * in the view model's scope without waiting for it; a null or empty address emits nothing.
 */
package app.chat.mute

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.conversation.ChatViewModel
import company.CompanyUser
import kotlinx.coroutines.launch

// 先发出本地数据，再在后台刷新
suspend fun LiveDataScope<CompanyUser>.fetchCompanyUserFlow(viewModel: ChatViewModel, address: String?) {
    if (address.isNullOrEmpty()) return
    val liveData = viewModel.userRepo.getCompanyUserLive(address)
    emitSource(liveData)
    viewModel.launch {
        fetchCompanyUserCoroutine(viewModel, address)
    }
}
