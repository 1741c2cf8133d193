/*
 * Keeps one current call session and turns signaling events into listener callbacks. Events sent
 * into eventFlow are read in order by a loop on the main dispatcher, started when the object is
 * first used. Start, accept and stop events are matched by callId against currentSession. An
 * outgoing call from call(), or an incoming one that becomes current, posts timeoutRunnable on the
 * main-looper handler. An accept or stop event for the current call, or accept(), cancels that
 * timer; if it fires, listeners get a stop and the repository is told to stop the call.
 */
package app.rtc

import android.os.Handler
import android.os.Looper
import app.address.MiscUtils
import app.repository.RTCRepository
import settings.AppSettings
import contact.ContactManager
import dtalk.biz.signal.Signaling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import model.AcceptResult
import model.RTCSession
import model.SignalEvent
import result.Result as ApiResult
import util.isActive

object SignalingManager {
    /**
     * Held as a Lazy and read through value only in the accept step, so the settings are resolved
     * there on first use.
     */
    private val cacheLazy = MiscUtils.getKoin().inject<AppSettings>(mode = LazyThreadSafetyMode.NONE)
    val store by MiscUtils.getKoin().inject<RTCRepository>(mode = LazyThreadSafetyMode.NONE)
    val config by MiscUtils.getKoin().inject<ContactManager>(mode = LazyThreadSafetyMode.NONE)
    val listeners = ArrayList<SignalListener>()
    /**
     * Unlimited capacity, so senders never suspend, and the init loop handles events one at a time
     * in the order they were sent.
     */
    val eventFlow: Channel<SignalEvent> = Channel(Channel.UNLIMITED)
    /**
     * EMPTY stands for no call, and it is put back whenever the current call stops or times out.
     */
    var currentSession: RTCSession = RTCSession.EMPTY

    // Tells the listeners that the current call timed out (reason 1)
    val timeoutRunnable = Runnable {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            timeoutSuspendLambda()
            // The server is told (it stops the call on the other side); no call goes on any more.
            val ended = currentSession
            currentSession = RTCSession.EMPTY
            store.stop(ended.callId)
        }
    }

    val handler by lazy { Handler(Looper.getMainLooper()) }

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    init {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            for (event in eventFlow) {
                when (Signaling.SignalAction.valueOf(event.actionName)) {
                    Signaling.SignalAction.startCall -> {
                        val info = store.getCallInfo(event.callId).dataOrNull() ?: continue
                        val contact = config.getUserInfo(info.caller ?: "")
                        // Calls from contacts with bit 2 of FLAG set are ignored
                        if (((contact.extras?.getInt("FLAG") ?: 0) and 2) != 0) continue
                        val session = info.session
                        // When a call is already going on, the new session does not replace
                        // currentSession, but listeners are still told of it.
                        if (!currentSession.isActive()) {
                            currentSession = session
                        }
                        listeners.forEach { sig ->
                            sig.onCallStarted(info.caller, session)
                        }
                        // Only the call that became current rings out; a line-busy one must not time out the call going on.
                        if (currentSession === session) handler.postDelayed(timeoutRunnable, info.timeout)
                    }

                    Signaling.SignalAction.acceptCall -> {
                        // Accept events whose callId is not the current one are dropped.
                        if (event.callId == currentSession.callId) {
                            cancelTimeout()
                            listeners.forEach { sig ->
                                sig.onCallAccepted(
                                    cacheLazy.value.address,
                                    currentSession.apply {
                                        roomId = event.roomId
                                        token = event.token
                                        server = event.server
                                        userId = event.userId
                                    },
                                    ""
                                )
                            }
                        }
                    }

                    Signaling.SignalAction.stopCall -> {
                        if (event.callId == currentSession.callId) {
                            cancelTimeout()
                            listeners.forEach { sig ->
                                sig.onCallStopped(currentSession.target, currentSession, event.reason)
                            }
                            // Only the current call's stop clears the session; another (line-busy) call's leaves it.
                            currentSession = RTCSession.EMPTY
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns null, with no timer posted, when the repository result has no data; otherwise the
     * timer runs for the session's timeout in milliseconds.
     */
    suspend fun call(peer: String, peerDevId: Int): RTCSession? {
        store.call(peer, peerDevId).dataOrNull()?.let {
            currentSession = it.session
            handler.postDelayed(timeoutRunnable, currentSession.timeout)
            return currentSession
        }
        return null
    }

    suspend fun accept(
        id: Long,
        onResult: ((AcceptResult) -> Unit)?,
        onErr: ((Throwable) -> Unit)?
    ) {
        val response = store.accept(id)
        // The timer is cancelled whether or not the accept request succeeded.
        cancelTimeout()
        if (response is ApiResult.Success) {
            onResult?.invoke(response.data())
        } else {
            onErr?.invoke(response.error())
        }
    }
}
