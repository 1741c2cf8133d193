package com.bravarex.chat.ui

import android.graphics.Bitmap
import android.view.View
import com.bravarex.chat.R
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.logIn
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.security.waitFor
import com.luck.picture.lib.entity.LocalMedia
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qrcode.QRCodeUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    @Test
    fun aUsersCodeReadFromAnImageOpensThatContact() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        val (_, tab) = openAccountTab()
        tab.findViewById<View>(R.id.iv_scan).performClick()
        waitFor("scan screen") { shadowOf(app).peekNextStartedActivity() != null }
        val scan = Robolectric.buildActivity(QRScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The image picked: another user's code as their account tab draws it (the camera is a device).
        val friend = "1FriendAddressForTheScanTest"
        val image = File(app.cacheDir, "code.png")
        image.outputStream().use { QRCodeUtils.createQRCode(AppConfig.shareBaseUrl + "/?uid=" + friend, 350, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
        QRScanResultCallback(scan).onResult(mutableListOf(LocalMedia().apply { path = image.path }))
        waitFor("contact info") { shadowOf(scan).peekNextStartedActivity() != null }
        val opened = shadowOf(scan).nextStartedActivity
        assertEquals(ContactInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(friend, opened.getStringExtra("address"))
    }
}
