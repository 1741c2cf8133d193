/*
 * Exercises voice and video messages end to end on ChatActivity, with the MediaChat rule supplying
 * the chat server and file store. Sending is checked on the server side: the stored Biz.Message
 * and its Msg.Audio or Msg.Video body are decoded, and the uploaded bytes are looked up in the
 * file store by the body's URL. Receiving is done by handing ProtocolProcessor an Api.Proto
 * carrying the message event and the encoded message. The adapter's data and the bound row are
 * then polled. Device-bound parts (microphone, media metadata, player) are driven through their
 * Robolectric shadows.
 */
package com.bravarex.chat.conversation

import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.processor.ProtocolProcessor
import com.bravarex.chat.R
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Voice and video messages: recorded or picked on the chat screen, uploaded to the OSS, sent; and received (a voice message played). */
@RunWith(RobolectricTestRunner::class)
class VoiceVideoMessageTest {
    @get:Rule
    val stand = MediaChat()
    private lateinit var chat: ChatActivity

    @Before
    fun open() {
        // Opens the chat screen each test works on, through the rule.
        chat = stand.open("1BobAddress", "say it", 9)
    }

    /**
     * Waits until the server holds a message, then decodes it. single throws if more than one was
     * stored, so each test sends exactly once before calling this.
     */
    private fun sent(): Biz.Message {
        waitFor("the server's copy") { stand.server.messages().isNotEmpty() }
        return Biz.Message.parseFrom(stand.server.messages().single().message)
    }

    /** Bob's message of [type] arrives ([logId]: each test's account keeps its database). */
    private fun receive(type: Biz.MessageType, body: com.google.protobuf.ByteString, logId: Long) = runBlocking {
        // Channel type 0 and the open screen's address as target make this a private message into
        // the chat on screen; msgId is derived from logId.
        val message = Biz.Message.newBuilder().setChannelType(0).setLogId(logId).setMsgId("m$logId").setFrom("1BobAddress")
            .setTarget(chat.viewModel.address).setMsgType(type).setDatetime(System.currentTimeMillis()).setMsg(body).build()
        // Wrapped as a frame whose event type is the message event and whose body is the encoded
        // message.
        GlobalContext.get().get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder()
            .setEventType(Biz.EventType.message.number).setBody(message.toByteString()).build())
    }

    @Test
    fun recordsSendsAndReceivesAVoiceMessage() {
        val button = chat.binding.chatInputView.binding.btnRecord
        // ACTION_DOWN on the record button starts recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Neither the button's recorder nor that recorder's MediaRecorder is public, so both are
        // reached by reflection to inspect the shadow.
        val held = button.javaClass.getDeclaredField("recorder").apply { isAccessible = true }.get(button)!!
        val recorder = shadowOf(held.javaClass.getDeclaredField("media").apply { isAccessible = true }.get(held) as MediaRecorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        // The microphone is a device: the shadowed recorder writes nothing, so the recording's bytes are put in its file.
        File(recorder.outputPath).writeBytes(byteArrayOf(1, 2, 3))
        // Advances the main looper's clock by 2500 ms so the recording has a length. The test
        // expects 2, so the sent duration is in whole seconds without the fraction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // ACTION_UP at the current uptime ends the hold, which sends the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        val sent = sent()
        assertEquals(Biz.MessageType.Audio, sent.msgType)
        val audio = Msg.Audio.parseFrom(sent.msg)
        assertEquals(2, audio.duration)
        // The file store's copy under the sent URL is expected to hold exactly the bytes written
        // to the recorder's file.
        assertArrayEquals(byteArrayOf(1, 2, 3), stand.files.file(audio.url))

        // Bob's voice message: a click on its row downloads it, then plays it.
        receive(Biz.MessageType.Audio, Msg.Audio.newBuilder().setUrl(audio.url).setDuration(7).build().toByteString(), 500)
        // Looks up the last row's view anew on each call, since the holder can be rebound while
        // the list updates.
        val last = { chat.binding.rvMessage.findViewHolderForAdapterPosition(chat.mAdapter.itemCount - 1)?.itemView }
        // Waits for the received message in the data and for a bound view to show it.
        waitFor("the received row") { chat.mAdapter.data.last().msg.duration == 7 && last() != null }
        // Its row is the voice row: its length, and the unread mark until it is played.
        assertEquals("7\"", last()!!.findViewById<android.widget.TextView>(R.id.duration).text.toString())
        assertEquals(android.view.View.VISIBLE, last()!!.findViewById<android.view.View>(R.id.unread).visibility)
        // Gives every data source a 7000 ms length with no preparation delay, so the shadowed
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(7000, 0) }
        // Its menu switches playback to the earpiece.
        chat.chooseFromMenu(chat.mAdapter.itemCount - 1, R.string.chat_popup_option_audio_channel_receiver)
        // Choosing the earpiece entry is confirmed by a toast.
        assertEquals(chat.getString(R.string.chat_tips_switch_to_receiver), ShadowToast.getTextOfLatestToast())
        // A click on the row downloads the voice file, then plays it; readiness is read from the
        // player's shadow state.
        last()!!.performClick()
        waitFor("playing") { chat.player?.let { shadowOf(it).state } == ShadowMediaPlayer.State.STARTED }
        val audioManager = chat.getSystemService(AudioManager::class.java)
        // Earpiece playback means in-call mode with the speakerphone off.
        assertEquals(AudioManager.MODE_IN_CALL to false, audioManager.mode to audioManager.isSpeakerphoneOn)
        // The downloaded local copy matches the bytes originally uploaded.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(chat.mAdapter.data.last().msg.localPath!!).readBytes())
        // Playing the message clears its unread mark.
        waitFor("the mark cleared") { last()?.findViewById<android.view.View>(R.id.unread)?.visibility == android.view.View.GONE }
    }

    @Test
    fun sendsAndReceivesAVideo() {
        // A small file in the cache stands as the picked video.
        val video = File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // The shadow retriever decodes nothing, so width, height and duration in milliseconds are
        // registered for this file's path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.path), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.path), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "3200")
        // Hands the file to the screen as if picked from the gallery.
        chat.onVideoPicked(video)
        val sent = sent()
        assertEquals(Biz.MessageType.Video, sent.msgType)
        val clip = Msg.Video.parseFrom(sent.msg)
        // 640 and 480 pass through as registered; the duration 3200 ms is expected as 3 seconds.
        assertEquals(listOf(640, 480, 3), listOf(clip.width, clip.height, clip.duration))
        assertArrayEquals(byteArrayOf(9, 8, 7), stand.files.file(clip.url))

        // Only the URL and a 5-second duration are set, so width and height stay at their
        // defaults.
        receive(Biz.MessageType.Video, Msg.Video.newBuilder().setUrl(clip.url).setDuration(5).build().toByteString(), 501)
        // msgType is compared with the enum's number, since the adapter's data holds it as an int.
        waitFor("the received row") { chat.mAdapter.data.last().let { it.msgType == Biz.MessageType.Video.number && it.msg.duration == 5 } }
        // Its row is the video row, with the video's length.
        waitFor("the video row") { chat.binding.rvMessage.findViewHolderForAdapterPosition(chat.mAdapter.itemCount - 1)
            ?.itemView?.findViewById<android.widget.TextView>(R.id.tv_duration)?.text?.toString() == "00:05" }
    }
}
