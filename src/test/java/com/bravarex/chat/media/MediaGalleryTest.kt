package com.bravarex.chat.media

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import chatserver.ChatServer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.conversation.openChatWith
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.ui.MediaGalleryActivity
import com.github.chrisbanes.photoview.PhotoView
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

/** A chat's picture opened from its file management's media tab into the gallery (/main/image_gallery). */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    private val files = oss.OssServer().start()

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
        files.shutdown()
    }

    /** Bob's chat, after sending him what [send] picks; then its file management's media tab, and its media of [type] tapped. */
    private fun sendThenTapInTheMediaTab(type: Int, send: (ChatActivity) -> Unit): MediaGalleryActivity {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith("1BobAddress", "a photo please", 9)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        send(chat)
        waitFor("sent") { server.messages().isNotEmpty() }

        ARouter.getInstance().build("/main/file_management").withString("target", "1BobAddress").withInt("channelType", 0).navigation(chat)
        waitFor("the screen") { shadowOf(chat).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(FileManagementActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.tv_media).performClick()
        val media = screen.supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
        waitFor("the media") { media.mAdapter.data.isNotEmpty() }
        val list = media.binding.rvChatMedia.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val row = media.mAdapter.data.indexOfFirst { !it.isHeader && (it.content as ChatMessage).msgType == type }
        list.getChildAt(row).findViewById<View>(R.id.cl_container).performClick()

        return Robolectric.buildActivity(MediaGalleryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheTappedPicture() {
        val gallery = sendThenTapInTheMediaTab(3) { chat ->
            val photo = File(chat.cacheDir, "photo.png")
            photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            chat.onImagePicked(photo)
        }
        waitFor("the picture shown") {
            gallery.supportFragmentManager.fragments.filterIsInstance<ImageGalleryFragment>().firstOrNull()
                ?.view?.findViewById<PhotoView>(R.id.pv_image)?.drawable is BitmapDrawable
        }
        val shown = gallery.supportFragmentManager.fragments.filterIsInstance<ImageGalleryFragment>().single()
            .view!!.findViewById<PhotoView>(R.id.pv_image).drawable as BitmapDrawable
        // The 4x3 picture, fitted to the screen.
        assertEquals(4f / 3, shown.bitmap.width.toFloat() / shown.bitmap.height, 0.01f)
    }

    @Test
    fun playsATappedVideo() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3200, 0) }
        val gallery = sendThenTapInTheMediaTab(4) { chat -> chat.onVideoPicked(File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }) }
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().single()
        waitFor("playing") { page.binding.videoView.isPlaying }
    }
}
