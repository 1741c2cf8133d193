/*
 * Drives the chat input's panel in two Robolectric tests that use native graphics, so real PNG
 * files can be written and decoded. Each test opens a chat through the MediaChat rule, grants the
 * one permission its entry needs and taps the entry. It then supplies a made file in place of a
 * pick or a shot: the first test through PictureSelectionConfig's result listener, the second as
 * the camera screen's result. Both read the single recorded message and check its type and picture
 * size. The first also downloads the upload and checks the row's side and the gallery it opens.
 */
package com.bravarex.chat.conversation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.CaptureActivity
import com.bravarex.chat.ui.MediaGalleryActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A picture picked through the chat input's panel (PictureSelector, then compressed), or a photo taken with its camera
 * (/main/capture), is uploaded to the account's server (the chat server) and sent with its URL and size; its row opens the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageMessageTest {
    /**
     * The rule starts the chat and contract servers for each test and shuts them down afterwards.
     */
    @get:Rule
    val stand = MediaChat()

    /** Bob's chat, [permission] granted, the [entry] of its input's panel tapped. */
    private fun tapInPanel(permission: String, entry: (ChatActivity) -> View): ChatActivity {
        val chat = stand.open("1BobAddress", "a photo please", 9)
        // The permission is granted before the tap, so the entry goes straight to the picker or
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        chat.binding.chatInputView.binding.tvMore.performClick()
        entry(chat).performClick()
        return chat
    }

    @Test
    fun sendsAPicturePickedInThePanel() {
        val chat = tapInPanel(Manifest.permission.READ_EXTERNAL_STORAGE) { it.binding.tvInputMedia }
        waitFor("the picker") { shadowOf(chat).peekNextStartedActivity() != null }
        // Only the start's target is checked; the picker itself is never built.
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)

        val picked = File(chat.cacheDir, "photo.png")
        // A 4 by 3 bitmap, so its size can still be recognised after compression and upload.
        picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calling the static result listener plays the part of the user's pick and starts
        // compression, upload and send.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picked.path; mimeType = "image/png" }))
        waitFor("the server's copy") { stand.server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(stand.server.messages().single().message)
        assertEquals(Biz.MessageType.Image, sent.msgType)
        val image = Msg.Image.parseFrom(sent.msg)
        assertEquals(4 to 3, image.width to image.height)
        // Uploaded to the account's server, the chat server, which serves it back at that URL.
        assertEquals(stand.server.url(), image.url.substringBefore("/oss/"))
        val uploaded = java.net.URL(image.url).readBytes()
        // The downloaded bytes must decode to the same 4 by 3 picture.
        assertEquals(4 to 3, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).let { it.width to it.height })

        // Its row, on the right (sent; Bob's on the left), opens the gallery at it.
        val row = { i: Int -> chat.binding.rvMessage.findViewHolderForAdapterPosition(i)?.itemView as LinearLayout? }
        // Waits both for the last data item to be the image and for row 1 to be laid out, so its
        // gravity can be read.
        waitFor("its row") { chat.mAdapter.data.last().msgType == Biz.MessageType.Image.number && row(1) != null }
        // The mask keeps only the horizontal part of each row's gravity: START for the received
        // text, END for the sent picture.
        assertEquals(listOf(Gravity.START, Gravity.END), (0..1).map { row(it)!!.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK })
        row(1)!!.performClick()
        var gallery: Intent? = null
        waitFor("the gallery") { shadowOf(chat).nextStartedActivity?.also { gallery = it } != null }
        // Index 0: the sent picture is the only picture in the chat.
        assertEquals(MediaGalleryActivity::class.java.name to 0, gallery!!.component!!.className to gallery!!.getIntExtra("index", -1))
    }

    @Test
    fun sendsAPhotoTakenWithThePanelsCamera() {
        val chat = tapInPanel(Manifest.permission.CAMERA) { it.binding.tvInputShoot }
        // The camera screen is started for a result, so its answer is handed back with
        // receiveResult.
        val capture = shadowOf(chat).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, capture.intent.component!!.className)
        val photo = File(chat.cacheDir, "shot.png")
        photo.outputStream().use { Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The photo's Uri goes back under the "result" extra, as the camera screen's result would
        // carry it.
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("result", Uri.fromFile(photo)))
        waitFor("the server's copy") { stand.server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(stand.server.messages().single().message)
        // The 6 by 2 photo keeps its size through the send.
        assertEquals(Biz.MessageType.Image to (6 to 2), sent.msgType to Msg.Image.parseFrom(sent.msg).let { it.width to it.height })
    }
}
