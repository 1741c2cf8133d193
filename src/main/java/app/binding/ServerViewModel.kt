package app.binding

import androidx.lifecycle.MutableLiveData
import app.file.ActivityStack

/**
 * The account's chat servers as a screen shows them (app.binding.ObserverDispatcher case 0 takes their URLs):
 * each WebSocket URL ([serverUrls]) with its connection's [ServerInfo], kept while something observes
 * [serverLiveData]. The connections themselves are ConnectionManager's. Nothing in the first commit creates one.
 */
class ServerViewModel(private val connection: ConnectionManager) : ActivityStack.AppStateListener {
    @JvmField
    val serverUrls = mutableListOf<String>()

    @JvmField
    val observers = mutableSetOf<Any>()

    @JvmField
    val serverMap = LinkedHashMap<String, ServerInfo>()

    val serverLiveData = MutableLiveData<List<ServerInfo>>()

    /** The info of [url]'s server, null while the account has no connection to it. */
    fun createServerInfo(url: String): ServerInfo? = connection.getConnection(url)?.let { ServerInfo(url, it) }

    fun closeAll() = serverMap.clear()

    fun snapshot(): List<ServerInfo> = serverMap.values.toList()

    override fun onLeaveApp() {}

    override fun onResumeApp() {}
}

/** A chat server's URL and its connection. */
class ServerInfo(val url: String, val connection: ConnectionManager.ChatConnection)
