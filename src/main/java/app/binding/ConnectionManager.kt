package app.binding

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.bundle.callback.ResultCallback
import app.message2.DomainConfig
import callresult.CallResult
import chat33.comet.Socket
import com.google.protobuf.ByteString
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import com.bravarex.chat.router.core.CoreService
import router.route
import user.UserInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The logged-in account's connections to its chat servers, one per server URL: the account's servers
 * ([UserInfo.servers]) and the chat URL the user chose ([DomainConfig.chatUrl]). Each is a WebSocket at
 * the server's `/sub/` path (http(s) URLs, as the servers are stored) carrying one `chat33.comet.Socket.Proto`
 * per binary message: auth (op 1, an AuthMsg whose ext is a Biz.AuthExt) answered by op 2, heartbeat op 3
 * answered by op 4, sent messages op 7 confirmed by op 8 (a SendMsgAck), received messages op 9 acknowledged
 * with op 10. A dropped connection reconnects with growing delays until the account logs out.
 *
 * Confirmations go to [callback] (the "ConfirmCallback" binding) under the id [send] returned, with the
 * op 8 body (an Api.Proto holding the SendMsgAck) as the "data" bytes; received frames go out on [frames].
 * The auth ext is [auth]'s (CoreService.buildAuth, for the logged-in account), and the auth reply goes to
 * CoreService.parseAuthReply.
 */
class ConnectionManager(
    private val current: LiveData<UserInfo?>,
    private val callback: ResultCallback,
    private val auth: (Boolean) -> ByteArray = { coreService.value!!.buildAuth(it) },
) {
    companion object {
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2

        const val OP_AUTH = 1
        const val OP_AUTH_REPLY = 2
        const val OP_HEARTBEAT = 3
        const val OP_HEARTBEAT_REPLY = 4
        const val OP_SEND_MSG = 7
        const val OP_SEND_MSG_REPLY = 8
        const val OP_RECEIVE_MSG = 9
        const val OP_RECEIVE_MSG_REPLY = 10

        /** Seconds between heartbeats; a connection that misses two replies is dropped and reconnects. */
        var heartbeatSeconds = 30L

        private val coreService = route<CoreService>("/core/service")

        /** The key a server URL is held under: scheme, host and port, without path or trailing slash. */
        fun keyOf(url: String): String {
            val uri = Uri.parse(url.trim())
            val port = if (uri.port != -1) ":${uri.port}" else ""
            return "${uri.scheme}://${uri.host}$port"
        }
    }

    private val client = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "chat-connection").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    /** The connections, by [keyOf] their server URL. */
    val serverMap: MutableMap<String, ChatConnection> = ConcurrentHashMap()

    /** (server key, state) each time a connection's state changes. */
    val pairLiveData = MutableLiveData<Pair<String, Int>>()

    /** The overall [getState] after each change. */
    val stateLiveData = MutableLiveData<Int>()

    private val frameFlow = MutableSharedFlow<Pair<String, Socket.Proto>>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Frames received from the servers (op 9 messages), with the key of the server that sent them. */
    val frames: SharedFlow<Pair<String, Socket.Proto>> = frameFlow

    /** Listeners called (on the socket's thread) with each received frame, as [frames] emits it. */
    val frameListeners = CopyOnWriteArrayList<(String, Socket.Proto) -> Unit>()

    private var account: UserInfo? = null

    init {
        onMain { current.observeForever { user -> onAccount(user) } }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    private fun onAccount(user: UserInfo?) {
        if (user == null || !user.isLogin()) {
            account = null
            closeAll()
            return
        }
        if (account?.address != user.address) closeAll()
        account = user
        connect()
    }

    /** The URLs the logged-in account connects to: its servers, then the chosen chat URL. */
    fun serverUrls(): List<String> {
        val user = account ?: return emptyList()
        val urls = user.servers.map { it.address } + DomainConfig.chatUrl
        return urls.filter { it.startsWith("http://") || it.startsWith("https://") }.distinctBy { keyOf(it) }
    }

    /** Opens a connection to each of the account's servers not yet connected, and closes the others. */
    fun connect() {
        val user = account ?: return
        val urls = serverUrls()
        val keys = urls.map { keyOf(it) }.toSet()
        serverMap.keys.filter { it !in keys }.forEach { serverMap.remove(it)?.close() }
        for (url in urls) {
            val key = keyOf(url)
            if (serverMap[key] == null) {
                val connection = ChatConnection(key, user)
                serverMap[key] = connection
                onMain { connection.state.observeForever(FragmentEventObserver(this, key)) }
                connection.open()
            }
        }
    }

    /** Closes every connection; they don't reconnect. */
    fun closeAll() {
        val all = serverMap.values.toList()
        serverMap.clear()
        all.forEach { it.close() }
    }

    /** CONNECTED when every connection is, CONNECTING while any is on its way, else DISCONNECTED. */
    fun getState(): Int {
        val states = serverMap.values.map { it.state.value ?: STATE_DISCONNECTED }
        return when {
            states.isEmpty() -> STATE_DISCONNECTED
            states.all { it == STATE_CONNECTED } -> STATE_CONNECTED
            states.any { it != STATE_DISCONNECTED } -> STATE_CONNECTING
            else -> STATE_DISCONNECTED
        }
    }

    /** The connection to [url]'s server, null when the account has none. */
    fun getConnection(url: String): ChatConnection? = serverMap[keyOf(url)]

    fun observeConnectState(owner: LifecycleOwner, observer: Observer<in Pair<String, Int>>) {
        pairLiveData.observe(owner, observer)
    }

    /**
     * Sends [body] in a frame built on [header] (its op; the seq is assigned here) to [url]'s server, or
     * queues it until that connection is authenticated. Returns the id its confirmation will carry, or null
     * when the account has no connection to that server.
     */
    fun send(url: String, body: ByteArray, header: Socket.Proto.Builder): String? {
        val connection = getConnection(url) ?: return null
        return connection.send(header, body)
    }

    /** One server's WebSocket. */
    inner class ChatConnection(val key: String, private val user: UserInfo) : WebSocketListener() {
        val state = MutableLiveData(STATE_DISCONNECTED)
        private val seq = AtomicInteger(0)
        private val pending = ConcurrentHashMap<Int, String>()
        private val queue = CopyOnWriteArrayList<Socket.Proto>()
        @Volatile private var socket: WebSocket? = null
        @Volatile private var authed = false
        @Volatile private var closed = false
        @Volatile private var everConnected = false
        @Volatile private var missedBeats = 0
        private var attempts = 0
        private var heartbeat: ScheduledFuture<*>? = null

        fun isConnected(): Boolean = authed

        private fun setState(value: Int) = onMain { if (state.value != value) state.value = value }

        fun open() {
            if (closed) return
            setState(STATE_CONNECTING)
            val wsUrl = Uri.parse(key).buildUpon().path("/sub/").build().toString()
            // A drop may come before newWebSocket returns (as onOpen may): it then finds no socket stored.
            socket = null
            socket = client.newWebSocket(Request.Builder().url(wsUrl).build(), this)
        }

        fun close() {
            closed = true
            heartbeat?.cancel(false)
            socket?.close(1000, "closed")
            socket = null
            authed = false
            setState(STATE_DISCONNECTED)
        }

        fun send(header: Socket.Proto.Builder, body: ByteArray): String {
            val s = seq.incrementAndGet()
            val id = "$key#$s"
            val frame = header.clone().setSeq(s).setBody(ByteString.copyFrom(body)).build()
            pending[s] = id
            if (!(authed && socket?.send(frame.toByteArray().toByteString()) == true)) queue.add(frame)
            return id
        }

        private fun write(op: Int, body: ByteArray, ack: Int = 0) {
            val frame = Socket.Proto.newBuilder().setVersion(1).setOp(op).setSeq(seq.incrementAndGet())
                .setAck(ack).setBody(ByteString.copyFrom(body)).build()
            socket?.send(frame.toByteArray().toByteString())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // May come before open() has stored the socket (newWebSocket returns after the call is enqueued).
            socket = webSocket
            val msg = Socket.AuthMsg.newBuilder().setAppId("dtalk").setExt(ByteString.copyFrom(auth(everConnected))).build()
            write(OP_AUTH, msg.toByteArray())
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            val frame = try { Socket.Proto.parseFrom(bytes.toByteArray()) } catch (e: Exception) { return }
            when (frame.op) {
                OP_AUTH_REPLY -> {
                    coreService.value?.parseAuthReply(frame.body.toByteArray())
                    authed = true
                    everConnected = true
                    attempts = 0
                    missedBeats = 0
                    setState(STATE_CONNECTED)
                    heartbeat?.cancel(false)
                    heartbeat = timer.scheduleAtFixedRate({ beat() }, heartbeatSeconds, heartbeatSeconds, TimeUnit.SECONDS)
                    val queued = queue.toList()
                    queue.clear()
                    queued.forEach { if (socket?.send(it.toByteArray().toByteString()) != true) queue.add(it) }
                }
                OP_HEARTBEAT_REPLY -> missedBeats = 0
                OP_SEND_MSG_REPLY -> {
                    val id = pending.remove(frame.seq) ?: return
                    val extra = Bundle().apply { putByteArray("data", frame.body.toByteArray()) }
                    callback.onResult(id, CallResult.SUCCESS, extra)
                }
                OP_RECEIVE_MSG -> {
                    frameFlow.tryEmit(key to frame)
                    frameListeners.forEach { it(key, frame) }
                    write(OP_RECEIVE_MSG_REPLY, ByteArray(0), ack = frame.seq)
                }
            }
        }

        private fun beat() {
            if (!authed) return
            if (missedBeats >= 2) {
                socket?.cancel()
                return
            }
            missedBeats++
            write(OP_HEARTBEAT, ByteArray(0))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)

        private fun dropped(webSocket: WebSocket) {
            if (closed || (socket != null && webSocket !== socket)) return
            authed = false
            heartbeat?.cancel(false)
            // Frames sent but not confirmed fail; the sender may resend them.
            val lost = pending.entries.toList()
            pending.clear()
            lost.forEach { callback.onResult(it.value, CallResult.FAIL, Bundle()) }
            queue.clear()
            if (closed) return
            setState(STATE_DISCONNECTED)
            val delay = minOf(30L, 1L shl minOf(attempts++, 5))
            timer.schedule({ if (!closed && serverMap[key] === this) open() }, delay, TimeUnit.SECONDS)
        }
    }
}
