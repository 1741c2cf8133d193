/*
 * Asks the company service to fetch one user, and does nothing while the service value is null.
 */
package app.chat.mute

import com.bravarex.chat.conversation.ChatViewModel

suspend fun fetchCompanyUserCoroutine(viewModel: ChatViewModel, address: String) {
    viewModel.oaService.value?.fetchUser(address)
}
