/*
 * Tests voice and video calls end to end against a chat server and a chain node started for each
 * test instance, with the TRTC engine as the media side. CallTestBase makes the other account,
 * then logs the app in as me and waits until the server sees me online. Each test either places a
 * call from the chat screen or has the server start one and picks up the call screen the app
 * opens. It then drives the screen by clicks and the server by answer, and waits on the server's
 * call record and the engine's room. After each test, both servers shut down.
 */
package com.bravarex.rtc.ui

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.chooseFromBottomList
import com.bravarex.chat.security.waitFor
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val BOB_WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow"

/** Two accounts through the stand-in chat server and Chain33 node: [me] is logged in on the app, [other] is not. */
abstract class CallTestBase {
    val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    lateinit var me: String
    lateinit var other: String
    /**
     * Read from sharedInstance on every access; the assertions check room, preview, camera and
     * audio state on this instance.
     */
    val engine: TRTCCloud get() = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication())

    /** Logs [words] in (the other account is made first) and waits for its connection to the chat server. */
    fun start(words: String, otherWords: String) {
        // Both URLs are set before any login, so the accounts and the connection below use this
        // test's servers.
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        // The other account is made first and then logged out, so the app ends up logged in only
        // as me.
        other = logIn(otherWords).address!!
        logOut()
        me = logIn(words).address!!
        // Fetching ConnectionManager from Koin makes sure it exists before the wait for the
        // connection.
        GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { server.isOnline(me) }
    }

    /** Opens the chat with [other] and picks the call [item] (R.string) in its input panel's calls: the call screen it starts. */
    fun callFromChat(item: Int): RTCCallActivity {
        val app = RuntimeEnvironment.getApplication()
        // Microphone and camera are granted before the chat opens, so starting either kind of call
        // is not held up by a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        val intent = Intent(app, ChatActivity::class.java).putExtra("address", other).putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The clicks go in order: the more panel, its call entry, and then the bottom-list row
        // whose text is item's string.
        chat.binding.chatInputView.binding.tvMore.performClick()
        chat.binding.tvInputRtc.performClick()
        chooseFromBottomList(chat.getString(item))
        var started: Intent? = null
        // started is set inside the condition, so the wait ends holding the intent the chat
        // started.
        waitFor("call screen") { shadowOf(chat).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(RTCCallActivity::class.java, started).setup().get()
    }

    /** The call screen the app opened for an incoming call, after its notification. */
    fun ringing(): RTCCallActivity {
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        waitFor("incoming call") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // single() fails unless exactly one notification was posted for the ringing call.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(other, shadowOf(notification).contentTitle)
        // The custom content view is inflated into a throwaway FrameLayout, so its title text can
        // be read as it would be shown.
        val view = notification.contentView.apply(app, android.widget.FrameLayout(app))
        assertEquals(other, view.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        return Robolectric.buildActivity(RTCCallActivity::class.java, started).setup().get()
    }

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
    }
}

@RunWith(RobolectricTestRunner::class)
class PlaceAudioCallTest : CallTestBase() {
    @Test
    fun audioCallIsAcceptedThenHungUp() {
        start(com.bravarex.chat.app.TEST_MNEMONIC, BOB_WORDS)
        val screen = callFromChat(R.string.chat_action_voice_call)
        // The test waits until the server records the call. Type 1 goes with the voice item here,
        // and 2 with the video item in the next test.
        val call = awaitValue { server.calls().firstOrNull() }
        assertEquals(listOf(me, other, 1), listOf(call.caller, call.callee, call.type))
        val audio = screen.supportFragmentManager.fragments.single() as AudioCallFragment
        assertEquals(screen.getString(R.string.rtc_tips_waiting_for_answer), audio.binding.statusText.text)

        // The callee accepts: the app enters the call's room, as the engine reports.
        server.answer(other, call.traceId, true)
        // The status text turning invisible is what the test takes as connected.
        waitFor("connected") { audio.binding.statusText.visibility == View.INVISIBLE }
        // The engine must be in the room the server gave this call, as me.
        assertEquals(call.roomId to me, engine.room()!!.roomId to engine.room()!!.userId)

        // Hung up here: the server ends the call, the app leaves the room and the screen.
        audio.binding.hangupLayout.performClick()
        // A hang-up from this side is expected to end with stop reason 0. Leaving the room is
        // awaited separately, because it may come after the screen finishes.
        waitFor("hung up") { call.stopReason == 0 && screen.isFinishing }
        waitFor("left the room") { engine.room() == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class PlaceVideoCallTest : CallTestBase() {
    @Test
    fun videoCallIsRefused() {
        start(com.bravarex.chat.app.TEST_MNEMONIC, BOB_WORDS)
        val screen = callFromChat(R.string.chat_action_video_call)
        val call = awaitValue { server.calls().firstOrNull() }
        assertEquals(2, call.type)
        val video = screen.supportFragmentManager.fragments.single() as VideoCallFragment
        // Identity check: the local preview is rendered into the fragment's own localVideo view.
        assertTrue(engine.preview() === video.binding.localVideo)
        video.binding.switchCameraLayout.performClick()
        assertEquals(false, engine.deviceManager.isFrontCamera)
        video.binding.switchAudioLayout.performClick()
        // Idling runs the fragment swap; afterwards, an audio fragment replaces the video one and
        // the preview is cleared.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.single() is AudioCallFragment)
        assertNull(engine.preview())

        // The callee refuses: the call screen closes.
        server.answer(other, call.traceId, false)
        // A refusal is expected to end with stop reason 2, and no room is entered.
        waitFor("refused") { call.stopReason == 2 && screen.isFinishing }
        assertNull(engine.room())
    }
}

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : CallTestBase() {
    @Test
    fun incomingCallIsAcceptedThenTheCallerHangsUp() {
        start(BOB_WORDS, com.bravarex.chat.app.TEST_MNEMONIC)
        // The server starts a type-1 call from other to me, which is why the screen shows the
        // audio fragment.
        val call = server.startCall(other, me, 1)
        val screen = ringing()
        val audio = screen.supportFragmentManager.fragments.single() as AudioCallFragment
        assertEquals(screen.getString(R.string.rtc_tips_audio_call_incoming), audio.binding.statusText.text)

        audio.binding.acceptIcon.performClick()
        // roomId stays 0 until the call is accepted, so this waits both for the server to assign a
        // room and for the engine to enter it.
        waitFor("accepted") { call.roomId != 0 && engine.room()?.roomId == call.roomId }
        assertEquals(View.GONE, audio.binding.acceptLayout.visibility)

        // The caller hangs up: the screen closes and the app leaves the room.
        server.answer(other, call.traceId, false)
        waitFor("hung up") { screen.isFinishing && engine.room() == null }
        assertEquals(0, call.stopReason)
    }
}

@RunWith(RobolectricTestRunner::class)
class LineBusyTest : CallTestBase() {
    @Test
    fun aSecondCallGetsLineBusy() {
        start(BOB_WORDS, com.bravarex.chat.app.TEST_MNEMONIC)
        val first = server.startCall(other, me, 1)
        ringing().supportFragmentManager.fragments.single().let { (it as AudioCallFragment).binding.acceptIcon.performClick() }
        waitFor("in a call") { first.roomId != 0 }

        // A second, type-2 call while the first is going on: the app is expected to answer
        // line-busy (stop reason 3) and start no new call screen.
        val second = server.startCall("1Carol", me, 2)
        waitFor("line busy") { second.stopReason == 3 }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The busy call's ring time passes: the call going on stays.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ChatServer.RING_TIMEOUT + 1000))
        assertEquals(-1, first.stopReason)
        assertEquals(first.roomId, engine.room()?.roomId)
        // A third caller gives up while the app answers line-busy; then the first call's caller hangs up: the app
        // still knows the call going on and leaves its room.
        val third = server.startCall("1Dave", me, 2)
        // The third caller gives up, and then the first call's caller hangs up; only the second
        // answer should take the engine out of its room.
        server.answer("1Dave", third.traceId, false)
        server.answer(other, first.traceId, false)
        waitFor("the call going on hung up") { engine.room() == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class CallTimeoutTest : CallTestBase() {
    @Test
    fun anUnansweredCallTimesOutOnTheServerAndLeavesItsRecordInTheChat() {
        start(com.bravarex.chat.app.TEST_MNEMONIC, BOB_WORDS)
        // Ring timeout cut to 500 ms; the 600 ms sleep lets it pass before the wait for stop
        // reason 1.
        server.ringTimeout = 500
        val screen = callFromChat(R.string.chat_action_voice_call)
        val call = awaitValue { server.calls().firstOrNull() }
        Thread.sleep(600)
        waitFor("timed out") { call.stopReason == 1 && screen.isFinishing }

        // Both sides get the call's record: the chat shows it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", other).putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Waits for a record with msgType 9, an rtcType of 1 (the voice call type placed here) and
        // sent by me.
        waitFor("the call's record") { chat.mAdapter.data.any { it.msgType == 9 && it.msg.rtcType == 1 && it.from == me } }
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its rows; the
        // child index is taken from the record's adapter position.
        val row = chat.binding.rvMessage.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }.getChildAt(chat.mAdapter.data.indexOfFirst { it.msgType == 9 })
        assertEquals("[语音通话]", row.findViewById<android.widget.TextView>(R.id.tv_message).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class CallControlsTest : CallTestBase() {
    @Test
    fun controlsActOnTheEngineAndBackAsksBeforeHangingUp() {
        start(com.bravarex.chat.app.TEST_MNEMONIC, BOB_WORDS)
        val screen = callFromChat(R.string.chat_action_voice_call)
        val call = awaitValue { server.calls().firstOrNull() }
        server.answer(other, call.traceId, true)
        val audio = screen.supportFragmentManager.fragments.single() as AudioCallFragment
        waitFor("connected") { engine.room() != null }
        audio.binding.micMuteLayout.performClick()
        audio.binding.handsFreeLayout.performClick()
        // One click each should leave the engine muted and routed to the speaker.
        assertEquals(true to TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER, engine.isAudioMuted to engine.audioRoute())

        // Back asks before hanging up.
        screen.onBackPressedDispatcher.onBackPressed()
        // Back alone does not end the call: the stop reason stays -1 until the dialog's right
        // button confirms.
        assertEquals(-1, call.stopReason)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("hung up") { call.stopReason == 0 && screen.isFinishing }
    }
}

/**
 * Captures the value inside the condition, so the caller gets the same object that ended the wait.
 */
private fun <T> awaitValue(value: () -> T?): T {
    var found: T? = null
    waitFor("value") { value()?.also { found = it } != null }
    return found!!
}
