package com.bravarex.chat.biz

import android.content.Context
import android.os.Looper
import app.chat.target.ServerList
import app.message2.DomainConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.biz.BizService
import com.sun.net.httpserver.HttpServer
import config.AppConfigHolder
import module.ModuleState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SystemAccounts
import repository.ChatRepository
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
class BizServiceStartTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun startFetchesModuleStateAndServerListFromTheChatServer() {
        // A chat server on this machine answers the biz requests.
        val requests = ConcurrentLinkedQueue<String>()
        server.createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            val body = when (exchange.requestURI.path) {
                "/app/module/state" -> """{"code":0,"message":"ok","data":[{"module":1,"enabled":true},{"module":2,"enabled":false},{"module":4,"enabled":true}]}"""
                "/app/server/list" -> """{"code":0,"message":"ok","data":{"chatServers":[{"name":"Chat 1","address":"https://chat-1.example:8080"}],"contractServers":[{"name":"Chain 1","address":"https://chain-1.example:8801"}]}}"""
                else -> """{"code":404,"message":"no such request"}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/"

        // App.onCreate ran before this body with no server stored, so its preload()/init() had no chat
        // server to ask. The user's choice is stored as the app keeps it, then applied as App's start does.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("system_accounts", Context.MODE_PRIVATE).edit()
            .putString("contractUrl", url).putString("chatUrl", url).commit()
        DomainConfig.updateContractUrl(SystemAccounts.contractUrl)
        DomainConfig.updateChatUrl(SystemAccounts.chatUrl)

        // App's start calls, made again on the provider that App routes to.
        val bizService = ARouter.getInstance().build("/biz/service").navigation() as BizService
        bizService.preload()
        bizService.init()

        val repository = GlobalContext.get().get<ChatRepository>()
        val deadline = System.currentTimeMillis() + 10_000
        while ((!AppConfigHolder.ready.get() || repository.serverList == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(requests.toString(), requests.containsAll(listOf(
            "GET /app/module/state", "GET /app/server/list")))
        // Module state: kept by AppConfigHolder's store, and its flags are those of the enabled modules.
        val states = listOf(ModuleState(1, true), ModuleState(2, false), ModuleState(4, true))
        assertTrue(AppConfigHolder.ready.get())
        assertEquals(5, AppConfigHolder.flags)
        assertEquals(states, AppConfigHolder.store.load())
        // Server list: kept by the biz repository.
        assertEquals(ServerList(
            listOf(ServerList.Node("Chat 1", "https://chat-1.example:8080")),
            listOf(ServerList.Node("Chain 1", "https://chain-1.example:8801"))
        ), repository.serverList)
    }
}
