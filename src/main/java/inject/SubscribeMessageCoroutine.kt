package inject

import kotlinx.coroutines.channels.actor
import com.bravarex.chat.core.data.bean.MessageAction
import kotlinx.coroutines.CoroutineScope
import app.message2.MessageSubscription
import app.interceptor.DownloadManager2
import netutils.AppUtils.asGroupCard
import app.chat.target.MessageEvent

class SubscribeMessageCoroutine {

    // registers an actor for this scope that handles incoming message events
    val subscribeMessage: suspend CoroutineScope.() -> Unit = {
        actor<MessageEvent> {
            // The loop ends only when the channel closes. The actor is stored in messageChannels,
            // keyed by the calling scope.
            for (event in channel) {
                when (event.action) {
                    // A message that arrives: its audio (2) or image (3) is fetched at once.
                    MessageAction.ADD_MSG ->
                        if (asGroupCard(event).msgType == 2 || asGroupCard(event).msgType == 3) {
                            DownloadManager2.handle(asGroupCard(event))
                        }
                    else -> {
                        // do nothing
                    }
                }
            }
        }.also { MessageSubscription.messageChannels.put(this, it) }
    }

}
