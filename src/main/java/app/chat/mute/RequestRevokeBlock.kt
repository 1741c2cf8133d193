package app.chat.mute

import android.content.Context
import app.address.MiscUtils
import app.chat.data.ChatMessage
import app.repository.RevokeMessageLambda
import app.ui.ext.ToastUtils
import com.bravarex.chat.conversation.ChatViewModel
import request.RequestScope

/**
 * The revoke request of a message (its channel type and server log id) through ChatApi; the chat server's
 * Revoke signal then turns the message into its notice. A refusal is shown as a toast.
 */
internal class RequestRevokeBlock(private val viewModel: ChatViewModel, private val message: ChatMessage) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.request(RevokeMessageLambda(viewModel.chatRepo, message.channelType, message.logId)::invoke)
        scope.onError { ToastUtils.show(MiscUtils.getKoin().get<Context>(), it.message.orEmpty()) }
    }
}
