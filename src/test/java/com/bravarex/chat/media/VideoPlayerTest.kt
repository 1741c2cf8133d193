/*
 * Sends a picked video file through a chat opened under the MediaChat rule. It then opens the sent
 * message through the video player route and checks that it plays with the duration the shadow
 * media player reports.
 */
package com.bravarex.chat.media

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.conversation.MediaChat
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** A sent video message's file played by the video player (/main/video_player). */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:Rule
    val stand = MediaChat()

    @Test
    fun playsAVideoMessagesFile() {
        val chat = stand.open("1BobAddress", "a clip please", 9)
        val video = File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // The three-byte file is sent, and the wait below holds until the server has exactly one
        // message.
        chat.onVideoPicked(video)
        waitFor("the video sent") { stand.server.messages().size == 1 }
        val message = chat.mAdapter.data.last()

        // Every media source Robolectric's player opens now reports 3200 ms with no preparation
        // delay, which is the duration asserted below. It must be set before the player opens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3200, 0) }
        ARouter.getInstance().build("/main/video_player").withSerializable("message", message).navigation(chat)
        waitFor("the player") { shadowOf(chat).peekNextStartedActivity() != null }
        // Robolectric only records the started Intent, so the player activity is built from it by
        // hand.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The message's local copy (dkplayer opens it through a content Uri), 3.2 s long.
        waitFor("playing") { player.videoView.isPlaying }
        assertEquals(3200L, player.videoView.duration)
    }
}
