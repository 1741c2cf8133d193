/*
 * Checks that chat pictures travel encrypted through the OSS store and are still shown correctly.
 * Each test encodes a 4x3 PNG, uploads it with MessageSender.upload, then has Glide load a
 * ChatMessage pointing at the uploaded URL. The first test uses the account's chat with itself.
 * The second publishes two accounts' public keys to the chain node, sends from one to the other,
 * switches accounts, and downloads through DownloadManager2. Glide's blocking get must not run on
 * the main thread, so it runs on its own thread. Its outcome, bitmap or error, goes into an
 * AtomicReference that the test polls.
 */
package com.bravarex.chat.core.glide

import android.graphics.Bitmap
import app.interceptor.DownloadManager2
import app.message2.DomainConfig
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.session.data.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import app.chat.data.ChatMessage
import chatserver.ChatServer
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import com.bumptech.glide.Glide
import message.MessageContent
import message.MessageSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletapi.Walletapi
import oss.OssServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * A picture sent in a chat with a real key (the account's own chat) goes to the OSS encrypted under that key
 * (MessageSender.upload, app.security.crypto), and the arrived message is shown decrypted: Glide loads it
 * through EncryptGlideModule's loaders.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedImageTest {
    @Test
    fun aSentPictureGoesEncryptedAndIsShown() {
        val me = logIn()
        // Waits until the account's current value is set before its info is updated.
        waitFor("the account") { me.current.value != null }
        val oss = OssServer().start()
        val chat = ChatServer().start()
        try {
            // The first server in the list is the upload host, here pointed at the OSS server.
            me.updateInfo { servers = listOf(Server("1", "default", oss.url())) }
            val picked = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
            // A 4x3 bitmap, so the decoded result can be recognised by its size.
            picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Sender and target are both this account; the url holds the local path until the
            // upload replaces it.
            val message = ChatMessage(1, "img-1", 0, me.address!!, me.address!!, 0, 0, 3, MessageContent().apply { url = picked.path }, null, null)
            GlobalContext.get().get<MessageSender>().upload(chat.url(), message)
            // upload replaces msg.url with the remote URL when done, so an http prefix marks
            // completion.
            waitFor("the upload") { message.msg.url!!.startsWith("http") }
            // The stored bytes differ from the PNG file, so the file was transformed before
            // upload.
            assertFalse(oss.file(message.msg.url).contentEquals(picked.readBytes()))
            // A second message with its own logId and the remote URL, as a received copy would
            // carry.
            val arrived = ChatMessage(2, "img-1", 0, me.address!!, me.address!!, 0, 0, 3, MessageContent().apply { url = message.msg.url }, null, null)
            val shown = AtomicReference<Any>()
            // runCatching stores a failure as the reference's value, so a failed load ends the
            // wait and is rethrown below, instead of timing out.
            thread { shown.set(runCatching { Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(arrived).submit().get() }.getOrElse { it }) }
            waitFor("the picture") { shown.get() != null }
            (shown.get() as? Throwable)?.let { throw it }
            // The decoded bitmap keeps the original 4x3 size.
            assertEquals(4 to 3, (shown.get() as Bitmap).width to (shown.get() as Bitmap).height)
        } finally {
            oss.shutdown()
            chat.shutdown()
        }
    }

    /**
     * Bob sends me a picture in our chat (each key on the chain): the copy I download (DownloadManager2, which the file,
     * voice and quote readers use) holds the original bytes, and Glide shows that copy as it is.
     */
    @Test
    fun aFileFromAnotherAccountIsDownloadedDecrypted() {
        // Each test starts its own chain node, OSS and chat server, and shuts all three in
        // finally.
        val node = chain33.ChainNode().start()
        val oss = OssServer().start()
        val chat = ChatServer().start()
        try {
            DomainConfig.updateContractUrl(node.url())
            // Logs into an account and uploads its public key as the pubKey field, so the other
            // side can encrypt to it.
            fun publish(words: String) = logIn(words).also { runBlocking { GlobalContext.get().get<UserRepository>().uploadFields(listOf(Field("pubKey", it.loginInfo.keyPair.publicKey))) } }
            val me = publish(TEST_MNEMONIC).address!!
            // A freshly generated mnemonic gives the second account.
            val bob = publish(Walletapi.newMnemonicString(1, 160)).address!!
            // Both keys must be readable on the node before one account encrypts to the other.
            waitFor("the keys on the chain") { node.fieldOf(me, "pubKey") != null && node.fieldOf(bob, "pubKey") != null }
            // Runs while bob is still logged in, since bob's account does the upload.
            GlobalContext.get().get<settings.AppSettings>().updateInfo { servers = listOf(Server("1", "default", oss.url())) }
            val picked = File(RuntimeEnvironment.getApplication().cacheDir, "bob.png")
            picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The message goes from bob to me and is uploaded while logged in as bob.
            val sent = ChatMessage(1, "img-2", 0, bob, me, 0, 0, 3, MessageContent().apply { url = picked.path }, null, null)
            GlobalContext.get().get<MessageSender>().upload(chat.url(), sent)
            waitFor("the upload") { sent.msg.url!!.startsWith("http") }

            // Switches to the account that logIn opens by default to receive and download.
            logIn()
            val arrived = ChatMessage(2, "img-2", 0, bob, me, 0, 0, 3, MessageContent().apply { url = sent.msg.url; fileName = "bob.png" }, null, null)
            // The returned LiveData is observed with a no-op observer; completion is read from
            // localPath instead.
            DownloadManager2.download(arrived).observeForever {}
            waitFor("the download") { arrived.msg.localPath != null }
            // The downloaded file equals the original PNG byte for byte, so it was decrypted on
            // the way down.
            assertArrayEquals(picked.readBytes(), File(arrived.msg.localPath!!).readBytes())
            val shown = AtomicReference<Any>()
            thread { shown.set(runCatching { Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(arrived).submit().get() }.getOrElse { it }) }
            waitFor("the picture") { shown.get() != null }
            // Glide shows the local copy as it is, giving the original width.
            assertEquals(4, (shown.get() as? Bitmap)?.width)
        } finally {
            node.shutdown()
            oss.shutdown()
            chat.shutdown()
        }
    }
}
