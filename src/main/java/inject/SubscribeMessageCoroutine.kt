package inject

import cc.actor
import com.bravarex.chat.core.data.bean.Action
import kotlinx.coroutines.CoroutineScope
import app.message2.MessageSubscription
import app.interceptor.DownloadManager2
import netutils.asGroupCard
import app.chat.target.MessageEvent

class SubscribeMessageCoroutine {

    // registers an actor for this scope that handles incoming message events
    val subscribeMessage: suspend CoroutineScope.() -> Unit = {
        actor<MessageEvent> {
            // The loop ends only when the channel closes. The actor is stored in messageChannels,
            // keyed by the calling scope.
            for (event in channel) {
                when (event.action()) {
                    Action.Download ->
                        if (event.asGroupCard().type() == 2 || event.asGroupCard().type() == 3) {
                            DownloadManager2.handle(event.asGroupCard())
                        }
                    else -> {
                        // do nothing
                    }
                }
            }
        }.also { MessageSubscription.messageChannels.put(this, it) }
    }

}
