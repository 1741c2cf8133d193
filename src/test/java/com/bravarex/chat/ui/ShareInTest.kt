/*
 * Three end-to-end tests run against a local ChatServer. A shared text and a shared picture each
 * go through SystemShareActivity and the contact picker to a chosen friend. Clicking a text
 * message opens LargeTextActivity. The sharing tests read back what the server received and decode
 * it as a Biz.Message. The picture test also checks that the uploaded image downloads byte for
 * byte from a local OSS server. Each class starts its servers in field initializers and shuts them
 * down after the test.
 */
package com.bravarex.chat.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.conversation.openChatWith
import com.bravarex.chat.conversation.pickAndConfirm
import com.bravarex.chat.conversation.started
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import settings.AppSettings
import java.io.File
import java.net.URL

/** A text shared in from another app (the manifest's ACTION_SEND filter) goes, through the contact picker, to the friend picked. */
@RunWith(RobolectricTestRunner::class)
class ShareInTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun sharesATextToAFriend() {
        server.openChatWith("1BobAddress", "hello")
        val app = RuntimeEnvironment.getApplication()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
        // The app the system picks for a shared text.
        val component = app.packageManager.resolveActivity(share, 0)!!.activityInfo
        assertEquals(SystemShareActivity::class.java.name, component.name)
        // Starts the resolved activity with its class set explicitly on the same intent.
        Robolectric.buildActivity(SystemShareActivity::class.java, share.setClassName(app, component.name)).setup()
        // started() gives the contact picker that the share screen opened; pickAndConfirm picks
        // the named contact and confirms.
        pickAndConfirm(started(), "Carol")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        // single() fails unless exactly one message reached the server.
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        assertEquals("1CarolAddress" to "look at this", sent.target to Msg.Text.parseFrom(sent.msg).content)
    }
}

/** A picture shared in goes up to the OSS of the account's first server, then to the friend picked, with its URL. */
@RunWith(RobolectricTestRunner::class)
class PictureShareInTest {
    private val server = ChatServer().start()
    private val files = oss.OssServer().start()

    @After
    fun stop() {
        server.shutdown()
        files.shutdown()
    }

    @Test
    fun sharesAPictureThatDownloads() {
        server.openChatWith("1BobAddress", "hello")
        // The account's first server is pointed at the local OSS, so the upload goes there.
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "shared.png")
        // A 4 by 3 bitmap saved as PNG is enough to compare bytes after the round trip.
        picture.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
        Robolectric.buildActivity(SystemShareActivity::class.java, share.setClassName(app, SystemShareActivity::class.java.name)).setup()
        pickAndConfirm(started(), "Carol")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        assertEquals("1CarolAddress" to Biz.MessageType.Image, sent.target to sent.msgType)
        // The image message's URL must serve back exactly the bytes of the shared file.
        assertArrayEquals(picture.readBytes(), URL(Msg.Image.parseFrom(sent.msg).url).readBytes())
    }
}

/** A text message's click shows it on the large text screen (/main/large_text). */
@RunWith(RobolectricTestRunner::class)
class LargeTextTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsAMessageLarge() {
        val chat = server.openChatWith("1BobAddress", "a rather long message")
        // Clicks the first message row in the chat's list.
        chat.binding.rvMessage.getChildAt(0).performClick()
        var opened: Intent? = null
        // also keeps the intent taken by nextStartedActivity, because a second call would return
        // the next start instead.
        waitFor("the large text") { shadowOf(chat).nextStartedActivity?.also { opened = it } != null }
        val screen = Robolectric.buildActivity(LargeTextActivity::class.java, opened).setup().get()
        assertEquals("a rather long message", screen.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
