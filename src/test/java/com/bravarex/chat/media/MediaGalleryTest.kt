/*
 * Opens a chat's media in the gallery and checks what each page does. sendThenTapInTheMediaTab
 * sends one item through the MediaChat rule and takes the id of the single message the server
 * received. It opens file management by its ARouter path, switches to the media tab, scrolls to
 * the row with that id and clicks it. It then builds the gallery from the intent that the screen
 * started. openThePicture sends a 4x3 PNG and waits until the resumed image page shows a bitmap.
 * The tests cover the picture's shape, saving into Pictures, forwarding, video playback and
 * saving, and the QR-code option. They also cover a quoted picture downloaded from a
 * MockWebServer.
 */
package com.bravarex.chat.media

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.widget.ListView
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.conversation.MediaChat
import com.bravarex.chat.conversation.chooseFromMenu
import com.bravarex.chat.app.logIn
import dtalk.biz.Biz
import kotlinx.coroutines.runBlocking
import message.MessageContent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import prefs.DatabaseProvider
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.ui.MediaGalleryActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import qrcode.QRCodeUtils
import menu.MenuItem
import settings.AppSettings
import java.io.File

/** A chat's picture opened from its file management's media tab into the gallery (/main/image_gallery): shown, saved, forwarded; a quoted picture opened from the chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: a QR code is read from the picture shown
class MediaGalleryTest {
    @get:Rule
    val stand = MediaChat()

    /** Bob's chat, after sending him what [send] picks; then its file management's media tab, and the media sent tapped. */
    private fun sendThenTapInTheMediaTab(send: (ChatActivity) -> Unit): MediaGalleryActivity {
        // The pages beside it may be videos of earlier tests (the database outlives a test).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3200, 0) }
        val chat = stand.open("1BobAddress", "a photo please", 9)
        send(chat)
        waitFor("sent") { stand.server.messages().isNotEmpty() }
        // single() also asserts that the server received exactly one message in this test.
        val sent = stand.server.messages().single().msgId // this test's (the database outlives a test)

        // Opened by route with the chat's target and channel type 0, instead of through the title
        // bar.
        ARouter.getInstance().build("/main/file_management").withString("target", "1BobAddress").withInt("channelType", 0).navigation(chat)
        waitFor("the screen") { shadowOf(chat).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(FileManagementActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.tv_media).performClick()
        val media = screen.supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
        // The tab can list media of earlier tests, so the wait is for a non-header row carrying
        // the message id just sent.
        waitFor("the media") { media.mAdapter.data.any { !it.isHeader && (it.content as ChatMessage).msgId == sent } }
        // Measuring and laying out at a fixed size makes the list create its first view holders.
        val list = media.binding.rvChatMedia.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val row = media.mAdapter.data.indexOfFirst { !it.isHeader && (it.content as ChatMessage).msgId == sent }
        // Scrolling to the row and laying out again brings it on screen, so
        // findViewHolderForAdapterPosition returns a holder and not null.
        list.scrollToPosition(row)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_container).performClick()

        // The gallery intent is taken from the file management screen, which started it.
        return Robolectric.buildActivity(MediaGalleryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    /** The gallery opened on a sent picture, shown. */
    private fun openThePicture(): Pair<MediaGalleryActivity, File> {
        // lateinit lets the send lambda set the file that the caller returns, because the lambda
        // runs inside the helper.
        lateinit var photo: File
        val gallery = sendThenTapInTheMediaTab { chat ->
            photo = File(chat.cacheDir, "photo.png")
            photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            chat.onImagePicked(photo)
        }
        // page() is null until the pager resumes a fragment, so the chain stays null-safe while
        // polling.
        waitFor("the picture shown") { gallery.page()?.view?.findViewById<PhotoView>(R.id.pv_image)?.drawable is BitmapDrawable }
        return gallery to photo
    }

    /** The page shown (ViewPager2 resumes only it). */
    private fun MediaGalleryActivity.page() = supportFragmentManager.fragments.filterIsInstance<ImageGalleryFragment>().firstOrNull { it.isResumed }

    @Test
    fun showsTheTappedPicture() {
        val shown = openThePicture().first.page()!!.view!!.findViewById<PhotoView>(R.id.pv_image).drawable as BitmapDrawable
        // The 4x3 picture, fitted to the screen.
        assertEquals(4f / 3, shown.bitmap.width.toFloat() / shown.bitmap.height, 0.01f)
    }

    @Test
    fun aQuotedPictureOpensInTheGallery() {
        // These PNG bytes are queued once on the mock server and become the quoted picture's
        // download.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val web = MockWebServer().apply { enqueue(MockResponse().setBody(okio.Buffer().write(png.toByteArray()))); start() }
        // Sets the chat URL to the rule's server before this test logs in its own account.
        DomainConfig.updateChatUrl(stand.server.url())
        // Its own account, so its own database.
        val me = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
        val picture = MessageContent().apply { url = web.url("/photo.png").toString() }
        // Stores one image message between 1BobAddress and this account, with its content url on
        // the mock server, so the chat history has exactly one row.
        runBlocking { DatabaseProvider.getDatabase().messageDao().insert(ChatMessage(7, "m7", 0, "1BobAddress", me, 1000, 2, Biz.MessageType.Image.number, picture, null, null), 1, false) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", "1BobAddress").putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the history") { chat.binding.rvMessage.childCount == 1 }
        // Picks the quote option for the picture message, so the text sent next quotes it.
        chat.chooseFromMenu(0, R.string.chat_popup_option_reference)
        chat.binding.chatInputView.binding.etInput.setText("this one")
        chat.binding.chatInputView.binding.tvSend.performClick()
        // Both must hold: the reply's quoted message is loaded and its row is laid out, so child 1
        // is the reply.
        waitFor("the reply's quote") { chat.mAdapter.data.getOrNull(1)?.reference?.message != null && chat.binding.rvMessage.childCount == 2 }
        chat.binding.rvMessage.getChildAt(1).findViewById<View>(R.id.tv_reference).performClick()
        // Downloaded, then shown alone, without the options bar.
        waitFor("the gallery") { shadowOf(chat).peekNextStartedActivity() != null }
        val gallery = Robolectric.buildActivity(MediaGalleryActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        waitFor("the picture shown") { gallery.page()?.view?.findViewById<PhotoView>(R.id.pv_image)?.drawable is BitmapDrawable }
        assertEquals(View.GONE, gallery.page()!!.requireView().findViewById<View>(R.id.ll_options).visibility)
        web.shutdown()
    }

    @Test
    fun savesThePictureIntoPictures() {
        val (gallery, photo) = openThePicture()
        // Storage permissions are granted to the application before the click, so the save is not
        // held up by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = gallery.page()!!
        page.message!!.msg.localPath = null // as on another device: fetched from its URL first
        page.requireView().findViewById<View>(R.id.iv_download).performClick()
        @Suppress("DEPRECATION")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), page.message!!.msg.url!!.substringAfterLast('/'))
        // The save is awaited through the download icon hiding; only then are the bytes compared
        // with the PNG that was sent, under the url's last path segment.
        waitFor("saved") { page.requireView().findViewById<View>(R.id.iv_download).visibility == View.GONE }
        assertArrayEquals(photo.readBytes(), saved.readBytes())
    }

    @Test
    fun forwardsThePictureToTheContactPicker() {
        val page = openThePicture().first.page()!!
        // The picker opens from ARouter's Application (that of its first init in this JVM: made this test's).
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Forward starts the picker with the messages as a Serializable extra named messages; the
        // next lines read that extra.
        page.requireView().findViewById<View>(R.id.iv_forward).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("the picker") { app.peekNextStartedActivity() != null }
        @Suppress("UNCHECKED_CAST")
        val forwarded = (app.nextStartedActivity.getSerializableExtra("messages") as ArrayList<ChatMessage>).single()
        assertEquals(page.message!!.msg.url, forwarded.msg.url)
        // Its source: this account, from the chat with Bob.
        assertEquals(GlobalContext.get().get<AppSettings>().address, forwarded.source!!.from.id)
        assertEquals("1BobAddress", forwarded.source!!.target.id)
    }

    @Test
    fun playsATappedVideo() {
        // The three bytes are never decoded; the media info set in the helper answers for any
        // source the shadow player gets.
        val gallery = sendThenTapInTheMediaTab { chat -> chat.onVideoPicked(File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }) }
        // The resumed video page, found the same way page() finds a picture page.
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().first { it.isResumed }
        waitFor("playing") { page.binding.videoView.isPlaying }
    }

    /** Long-pressed, a picture holding a QR code offers save, forward and the code's recognition, which reads it (text: the clipboard). */
    @Test
    fun aLongPressedPicturesMenuRecognisesItsQrCode() {
        val gallery = sendThenTapInTheMediaTab { chat ->
            val photo = File(chat.cacheDir, "code.png")
            // A 200-pixel QR code of a known text, so the recognised result can be compared with
            // it; NATIVE graphics keep its real pixels.
            photo.outputStream().use { QRCodeUtils.createQRCode("a code in the picture", 200, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
            chat.onImagePicked(photo)
        }
        // The option adapter holds three items only after the code in the picture was read, so
        // this waits for recognition.
        waitFor("the code read") { gallery.page()?.optionAdapter?.count == 3 }
        gallery.page()!!.requireView().findViewById<View>(R.id.pv_image).performLongClick()
        val options = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_view)
        assertEquals(listOf(R.string.biz_save, R.string.chat_action_forward, R.string.chat_action_recognize_qrcode).map { gallery.getString(it) },
            (0 until options.adapter.count).map { (options.adapter.getItem(it) as MenuItem).title })
        // Position 2 is the recognise option; its result is expected on the clipboard.
        options.performItemClick(null, 2, 2)
        val clip = (gallery.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("a code in the picture", clip.getItemAt(0).text.toString())
    }

    /** The video's controls: their download saves it into Pictures and hides. */
    @Test
    fun aVideosControlsSaveIt() {
        val gallery = sendThenTapInTheMediaTab { chat -> chat.onVideoPicked(File(chat.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().first { it.isResumed }
        // The download icon of the resumed video page; its hiding below marks the save as done.
        val download = page.requireView().findViewById<View>(R.id.iv_download)
        download.performClick()
        waitFor("saved") { download.visibility == View.GONE }
        val message = page.message!!.msg
        @Suppress("DEPRECATION")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), message.fileName ?: message.url!!.substringAfterLast('/'))
        // The saved name is the message's file name, or the url's last segment when there is none;
        // the content must be the three bytes written.
        assertArrayEquals(byteArrayOf(9, 8, 7), saved.readBytes())
    }
}
