package com.bravarex.chat.media

import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.conversation.openChatWith
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import settings.AppSettings
import java.io.File

/** A sent video message's file played by the video player (/main/video_player). */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    private val files = oss.OssServer().start()

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
        files.shutdown()
    }

    @Test
    fun playsAVideoMessagesFile() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith("1BobAddress", "a clip please", 9)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        val video = File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        chat.onVideoPicked(video)
        waitFor("the video sent") { server.messages().size == 1 }
        val message = chat.mAdapter.data.last()

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3200, 0) }
        ARouter.getInstance().build("/main/video_player").withSerializable("message", message).navigation(chat)
        waitFor("the player") { shadowOf(chat).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The message's local copy (dkplayer opens it through a content Uri), 3.2 s long.
        waitFor("playing") { player.videoView.isPlaying }
        assertEquals(3200L, player.videoView.duration)
    }
}
