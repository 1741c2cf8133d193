package com.bravarex.chat.app

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.binding.ConnectionManager
import app.message2.DomainConfig
import app.message2.MessageSubscription
import chat33.comet.Socket
import chatserver.ChatServer
import com.bravarex.chat.core.service.MessageService
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider
import user.UserInfo
import java.time.Duration

/**
 * A logged-in start: MainActivity has CoreService start MessageService, which opens the account's connection
 * to the chosen chat server; a text another account sends then lands in the account's database.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionAtStartTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun startConnectsAndReceives() {
        DomainConfig.updateChatUrl(server.url())
        val alice = logIn().address!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        waitFor("the main screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            started = shadowOf(splash).nextStartedActivity
            started != null
        }
        Robolectric.buildActivity(MainActivity::class.java, started).setup()

        // Android runs the service the app started.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MessageService::class.java.name, service.component?.className)
        val running = Robolectric.buildService(MessageService::class.java, service).create().startCommand(0, 1).get()
        waitFor("the account online") { server.isOnline(alice) }

        server.bobSends(0, alice, "hi alice").closeAll()

        // Logging out closes the connection and stops the service.
        logOut()
        waitFor("the account offline") { !server.isOnline(alice) }
        assertTrue(shadowOf(running).isStoppedBySelf)
    }
}

/** The chat server hands a group member who was away what the group got meanwhile, when it connects again. */
@RunWith(RobolectricTestRunner::class)
class GroupWhileAwayTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aGroupsMessagesSentWhileAwayArriveOnReconnecting() {
        DomainConfig.updateChatUrl(server.url())
        val alice = logIn().address!!
        val manager = org.koin.core.context.GlobalContext.get().get<ConnectionManager>()
        waitFor("the account online") { server.isOnline(alice) }
        val groups = org.koin.core.context.GlobalContext.get().get<com.bravarex.chat.group.GroupViewModel>()
        groups.createGroup(server.url(), "Team", listOf(BOB))
        waitFor("the group") { groups.groupInfo.value != null }
        val gid = groups.groupInfo.value!!.id.toString()
        manager.closeAll()
        waitFor("the account offline") { !server.isOnline(alice) }

        // Bob writes in the group while Alice is away; her next connection gets it.
        server.bobSends(1, gid, "hi team") { manager.connect() }.closeAll()
        manager.closeAll()
    }
}

private const val BOB = "1BobAddressOfTheSecondAccount"

/**
 * Bob, a second account on its own connection (its auth names him), sends [text] to [target] ([channelType] 1: a
 * group); once the server has it, [then] runs and the logged-in account's database gets it. Returns Bob's connections.
 */
private fun ChatServer.bobSends(channelType: Int, target: String, text: String, then: () -> Unit = {}): ConnectionManager {
    val bobUser = MutableLiveData<UserInfo?>(UserInfo(BOB, "bob", "", "", null, null, emptyList(), emptyMap()))
    val bobManager = ConnectionManager(bobUser, MessageSubscription) { Biz.AuthExt.newBuilder().setUserId(BOB).build().toByteArray() }
    val message = Biz.Message.newBuilder().setChannelType(channelType).setMsgId("b-$text").setFrom(BOB).setTarget(target)
        .setMsgType(Biz.MessageType.Text).setDatetime(System.currentTimeMillis())
        .setMsg(Msg.Text.newBuilder().setContent(text).build().toByteString()).build()
    val body = Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(message.toByteString()).build()
    bobManager.send(url(), body.toByteArray(), Socket.Proto.newBuilder().setVersion(1).setOp(Socket.Op.SendMsg.number))
    waitFor("the server's copy") { messages().isNotEmpty() }
    val logId = messages().single().logId
    then()
    waitFor("the account's copy") { runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(logId) } != null }
    assertEquals(text, runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(logId) }!!.msg.content)
    return bobManager
}
