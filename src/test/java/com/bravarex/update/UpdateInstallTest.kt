/*
 * Walks the account tab's update entry from the check to the install. The backend first publishes
 * this build's version, then version 2 with the MD5 and size of a generated apk. The test binds a
 * DownloadService it built itself in place of the host's binding, registers version code 2 for the
 * target file and allows installs, so the dialog's download can finish. It first serves a copy
 * with one byte changed, so the MD5 check fails and a retry is offered, and then the right bytes.
 * The run ends with progress at 100% and an ACTION_VIEW intent of the apk MIME type.
 */
package com.bravarex.update

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.MiscUtils
import app.message2.DomainConfig
import backend.CentralizedBackend
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.ChatUpdateDialogFragment
import com.bravarex.chatpro.R
import com.bravarex.update.service.DownloadService
import hex.HexUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SystemAccounts
import java.io.File
import java.security.MessageDigest

/** The account tab's update entry: the check, the dialog, the download with its checks, the install. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {
    private val backend = CentralizedBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theUpdateEntryOffersTheReleaseDownloadsChecksAndInstallsIt() {
        val url = backend.start()
        // 100,000 bytes by it % 251; the MD5 is taken over these bytes, so only an unchanged copy
        // passes the check.
        val apk = ByteArray(100_000) { (it % 251).toByte() }
        val md5 = HexUtils.toHexString(MessageDigest.getInstance("MD5").digest(apk))
        backend.setRelease(1, "1.0.0", "${url}app.apk", listOf(), md5, apk.size.toLong(), false)
        SystemAccounts.centralizedUrl = url
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
        logIn()
        val (main, tab) = openAccountTab()
        val menu = tab.findViewById<RecyclerView>(R.id.rv_menu)
        // Measuring 1080 wide and at most 1920 tall, then laying out, makes the RecyclerView bind
        // its rows, so a holder exists at position 4, read as the update entry.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 1080, 1920)
        val updateEntry = menu.findViewHolderForAdapterPosition(4)!!.itemView

        // This build's own version: the app's "latest version" message.
        updateEntry.performClick()
        waitFor("the no-update message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.chat_update_latest_version) }

        // Version 2: the update dialog.
        backend.setRelease(2, "2.0.0", "${url}app.apk", listOf("Fixes"), md5, apk.size.toLong(), false)
        updateEntry.performClick()
        waitFor("the update dialog") { main.supportFragmentManager.findFragmentByTag("UPDATE_DIALOG") != null }
        val fragment = main.supportFragmentManager.findFragmentByTag("UPDATE_DIALOG") as ChatUpdateDialogFragment
        val dialog = fragment.requireDialog()
        // The host binds DownloadService; its package manager reads the archive's version code and lets the app install.
        val app = RuntimeEnvironment.getApplication()
        val info = Intent().putExtra("updateInfo", fragment.updateInfo)
        val binder = Robolectric.buildService(DownloadService::class.java, info).create().get().onBind(info)
        // From here on, binding DownloadService's component hands the dialog this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), binder)
        val target = File(MiscUtils.getApkDir(app), MiscUtils.getApkFileName(fragment.updateInfo))
        shadowOf(app.packageManager).setPackageArchiveInfo(target.path, PackageInfo().apply { versionCode = 2 })
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)

        // A damaged download fails the MD5 check: the dialog offers to retry.
        backend.apk = apk.copyOf().also { it[0] = 1 }
        val update = dialog.findViewById<TextView>(R.id.update_btn_update)
        update.performClick()
        // The retry is the same button with new text, so clicking it again below starts a new
        // download.
        waitFor("the retry offered") { update.visibility == View.VISIBLE && update.text == main.getString(R.string.chat_update_action_retry) }

        // The right package: progress to 100%, the install button, and the host's installer opened on the file.
        backend.apk = apk
        update.performClick()
        waitFor("the install button") { dialog.findViewById<View>(R.id.tv_install).visibility == View.VISIBLE }
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tv_update_percent).text.toString())
        // The kept file must hold the right bytes, not leftovers from the failed run.
        assert(target.readBytes().contentEquals(apk))
        // Read once the install button shows, as the activity the dialog started for the file.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
