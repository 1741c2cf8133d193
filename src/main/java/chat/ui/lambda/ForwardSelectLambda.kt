/*
 * Forwards the chosen messages through the fragment's view model to the contact's first server,
 * sending them inside a coroutine launched on that view model. After the sends, it publishes the
 * contact to pendingList.
 */
package chat.ui.lambda

import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatMessage
import app.chat.target.ChatTargetOwner
import kotlinx.coroutines.launch
import com.bravarex.chat.ui.ForwardSelectFragment

/**
 * 转发选择Lambda
 */
class ForwardSelectLambda(private val fragment: ForwardSelectFragment, private val contact: ChatTargetOwner) : (List<ChatMessage>) -> Unit {
    override fun invoke(messages: List<ChatMessage>) {
        val viewModel = fragment.getViewModel()
        val currentEntity = contact.servers
        // With no servers, nothing is sent and the loading indicator is never shown.
        if (currentEntity.isNotEmpty()) {
            viewModel.showLoading(true)
            viewModel.launch {
            for (message in messages) {
                // Every message goes to the first server (its address) only, in list order.
                viewModel.messageSender.send(currentEntity[0].address, message)
            }
            (viewModel.pendingList as MutableLiveData<ChatTargetOwner>).value = contact
            viewModel.hideLoading()
            }
        }
    }
}
