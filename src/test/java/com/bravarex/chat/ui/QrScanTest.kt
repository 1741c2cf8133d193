/*
 * Tests the QR scan screen opened from the account tab and the handling of scanned text. A user's
 * code read from an album picture opens that contact. A refused camera permission is reported
 * without binding a camera. QrScanner sends a link to a web page and any other text to the
 * clipboard. openScan grants whatever permissions a test passes in before building the screen, so
 * that argument decides whether the screen has to ask. Native graphics mode lets the bitmaps be
 * drawn and compressed for real.
 */
package com.bravarex.chat.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.camera.view.PreviewView
import com.bravarex.chat.R
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.ui.WebActivity
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.security.waitFor
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import qrcode.QRCodeUtils
import qrcode.QrScanner
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    @Test
    fun aUsersCodeReadFromAnImageOpensThatContact() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front, so the screen has no permission request to wait
        // on.
        val scan = openScan(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

        // The camera is a device (it sees nothing here): the code comes from a picture picked in the album.
        scan.findViewById<View>(R.id.iv_gallery).performClick()
        // Only the picker's start is checked; the picker's result is delivered directly below.
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        // The picture picked: another user's code as their account tab draws it.
        val friend = "1FriendAddressForTheScanTest"
        val image = File(app.cacheDir, "code.png")
        // Encodes the share link carrying the friend's uid into a 350-pixel code, saved as
        // lossless PNG.
        image.outputStream().use { QRCodeUtils.createQRCode(AppConfig.shareBaseUrl + "/?uid=" + friend, 350, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's result listener is called directly, as if the picker had returned this
        // picture.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = image.path }))
        // peek leaves the intent in place, so the next line can take it.
        waitFor("contact info") { shadowOf(scan).peekNextStartedActivity() != null }
        val opened = shadowOf(scan).nextStartedActivity
        assertEquals(ContactInfoActivity::class.java.name, opened.component!!.className)
        // The contact screen is opened with the address taken from the uid parameter.
        assertEquals(friend, opened.getStringExtra("address"))
    }

    /** The camera refused when asked (the system dialog answered as the user would): the screen says so and binds no camera. */
    @Test
    fun aRefusedCameraIsSaidAndNothingScans() {
        val scan = openScan()
        // No permission was granted, so the screen asked for the camera alone.
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Answers the request as denied, the way the system dialog would deliver it.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(scan.getString(R.string.biz_permission_not_granted), ShadowToast.getTextOfLatestToast())
        // A preview with no controller means no camera was bound.
        assertNull(scan.findViewById<PreviewView>(R.id.viewfinderView).controller)
        assertFalse(scan.isFinishing)
    }

    /** The account tab's scan button opens the scan screen, the user having allowed [granted] before it asks. */
    private fun openScan(vararg granted: String): QRScanActivity {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        val (_, tab) = openAccountTab()
        tab.findViewById<View>(R.id.iv_scan).performClick()
        // The scan button starts the screen after asynchronous work; peeking waits without
        // consuming the intent.
        waitFor("scan screen") { shadowOf(app).peekNextStartedActivity() != null }
        // Granted before the screen is built, so its permission check already sees them.
        shadowOf(app).grantPermissions(*granted)
        return Robolectric.buildActivity(QRScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aReadLinkOpensItsWebPageAndOtherTextGoesToTheClipboard() {
        val app = RuntimeEnvironment.getApplication()
        // Sets _ARouter's static mContext to the application by reflection before handleScan
        // routes anything.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // A link starts WebActivity, with the link in its url extra.
        QrScanner.handleScan(app, "https://example.org/page")
        val page = awaitStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.org/page", page.getStringExtra("url"))

        // Text that is not a link makes handleScan return false and is copied to the clipboard as
        // the primary clip.
        assertFalse(QrScanner.handleScan(app, "no link here"))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("no link here", clip.getItemAt(0).text.toString())
    }
}
