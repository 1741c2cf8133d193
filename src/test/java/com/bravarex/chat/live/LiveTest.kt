/*
 * Runs the account tab's live entry end to end under Robolectric. A local chat server reports the
 * live module as on, the logged-in account tab shows the live button, and clicking it must start
 * the anchor prepare activity. That activity is built from the captured intent, and its texts are
 * compared with string resources. Its cover placeholder must launch the picture selector, and a
 * result handed to the selector's static listener must end as a bitmap on the cover. The server is
 * started before logIn so that the chat URL already points at it.
 */
package com.bravarex.chat.live

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.base.MODULE_LIVE
import com.bravarex.chat.security.waitFor
import com.bravarex.chatpro.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.xiaozhibo.anchor.prepare.TCAnchorPrepareActivity
import app.message2.DomainConfig
import chatserver.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @Test
    fun theAccountTabsLiveButtonOpensTheAnchorsPrepareScreenWhereACoverIsPicked() {
        // The live module on, as the chat server reports it to the account tab.
        val chat = ChatServer().start().apply { modules[MODULE_LIVE] = true }
        // Sets the chat URL to this server before logging in, so what the account tab reads comes
        // from it.
        DomainConfig.updateChatUrl(chat.url())
        logIn()
        val (_, tab) = openAccountTab()
        val live = tab.findViewById<View>(R.id.iv_to_live)
        // Polled rather than asserted once, since the button can still be hidden right after the
        // tab opens.
        waitFor("the live button") { live.visibility == View.VISIBLE }
        live.performClick()
        val started = awaitStarted()
        assertEquals(TCAnchorPrepareActivity::class.java.name, started.component?.className)
        // The prepare activity is built from the exact intent the click started, so the extras it
        // carries reach it.
        val prepare = Robolectric.buildActivity(TCAnchorPrepareActivity::class.java, started).setup().get()
        val title = prepare.findViewById<EditText>(R.id.anchor_tv_title)
        assertEquals("", title.text.toString())
        assertEquals(prepare.getString(R.string.text_live_title_input), title.hint.toString())
        // Each pair maps a view id to the string resource its text must equal; the check goes
        // through getString, so it follows the current locale.
        val words = mapOf(R.id.anchor_btn_publish to R.string.text_publish, R.id.anchor_btn_cancel to R.string.btn_cancel,
            R.id.anchor_tv_location to R.string.text_live_location, R.id.anchor_pic_tips to R.string.text_live_preview,
            R.id.anchor_rb_record_camera to R.string.text_live_record_camera, R.id.anchor_rb_record_screen to R.string.text_live_record_screen)
        words.forEach { (view, word) -> assertEquals(prepare.getString(word), prepare.findViewById<TextView>(view).text.toString()) }

        // The cover's placeholder opens the picture picker; the picture picked there shows in its place.
        val cover = prepare.findViewById<ImageView>(R.id.anchor_btn_cover)
        cover.performClick()
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(prepare).nextStartedActivity.component?.className)
        // A 40x30 PNG written to the cache dir gives the picker result a real file path to decode.
        val picked = java.io.File(prepare.cacheDir, "cover.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The selector activity never runs, so its result is delivered by calling
        // PictureSelectionConfig's static listener directly; that listener must already have been
        // set by the cover click above.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picked.path }))
        waitFor("the cover shown") { cover.drawable is BitmapDrawable }
        chat.shutdown()
    }
}
