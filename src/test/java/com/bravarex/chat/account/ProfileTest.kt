/*
 * Provides shared helpers for the account tests: opening the account tab, reading a QR code back
 * from an ImageView, and waiting for an activity the application starts. ProfileTest checks what
 * the tab shows, logout, the QR screen and the setting centre's notification switch.
 * EditProfileTest runs against a chain node and an OSS server, started by each test and shut down
 * after it. It writes a nickname and uploads an avatar through the edit screens, then reads both
 * back from the node and from the account settings. awaitStarted and nextStartedActivity take each
 * intent off the queue, so every intent is read once.
 */
package com.bravarex.chat.account

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.setting.SettingCenterActivity
import com.bravarex.chat.ui.QRCodeActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.GlobalContext
import settings.AppSettings
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Opens the main screen and its account tab; returns the tab's view. */
internal fun openAccountTab(): Pair<MainActivity, View> {
    // ARouter starts activities from the Application of its first init, once a JVM: on a device the one
    // Application, here the first test's; this test's takes its place.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    // The tab fragment is added by a transaction on the main looper, so the looper is idled before
    // the fragment is looked up by its tag; requireView throws if the fragment has no view.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_account
    shadowOf(Looper.getMainLooper()).idle()
    val tab = main.supportFragmentManager.findFragmentByTag("/main/account")
    return main to (tab as AccountFragment).requireView()
}

/** The text of the QR code in [view]'s picture. */
internal fun readQr(view: ImageView): String {
    // The cast fails unless the picture was set as a BitmapDrawable.
    val bitmap = (view.drawable as BitmapDrawable).bitmap
    // getPixels fills the array row by row with a stride of one width, which is the layout
    // RGBLuminanceSource expects; QRCodeReader throws if it finds no code in the picture.
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun accountTabShowsTheProfileAndLogsOut() {
        val settings = logIn()
        settings.updateInfo { nickname = "Alice" }
        val (main, tab) = openAccountTab()
        assertEquals("Alice", tab.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(settings.address, tab.findViewById<TextView>(R.id.tv_address).text.toString())
        // The code holds a share link whose uid parameter is the account's address.
        assertEquals("https://share.invalid/?uid=${settings.address}", readQr(tab.findViewById(R.id.iv_qr_code)))

        // Log out, confirmed: the account is cleared and the login choice replaces the main screen.
        tab.findViewById<View>(R.id.exit_login).performClick()
        // The dialog's right button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        // Moves the looper's clock on by 600 ms so that tasks posted with a delay up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(settings.isLogin())
        assertEquals("com.bravarex.chat.login.ChooseLoginActivity", awaitStarted().component?.className)
        assert(main.isFinishing)
    }

    @Test
    fun qrCodeShowsTheAddressCode() {
        val settings = logIn()
        val (main, tab) = openAccountTab()
        tab.findViewById<View>(R.id.iv_qr_code).performClick()
        // The QR screen is started from the main activity itself, so its intent is read from the
        // activity's shadow rather than through awaitStarted.
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java, intent).setup().get()
        assertEquals(settings.address, screen.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("https://share.invalid/?uid=${settings.address}", readQr(screen.findViewById(R.id.iv_qr)))
    }

    @Test
    fun settingCentreKeepsTheNotificationSwitch() {
        logIn()
        val (_, tab) = openAccountTab()
        val menu = tab.findViewById<RecyclerView>(R.id.rv_menu)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 1080, 1920)
        // The setting centre's entry, fourth in the menu.
        menu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = awaitStarted()
        assertEquals(SettingCenterActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SettingCenterActivity::class.java, intent).setup().get()
        val switch = screen.findViewById<SwitchCompat>(R.id.sw_notify)
        // A freshly logged-in account starts with notifications on.
        assert(switch.isChecked)
        switch.performClick()
        // The click stores the setting at once, and a new setting centre reads it back as
        // unchecked.
        assertFalse(GlobalContext.get().get<AppSettings>().notificationSettings.isEnabled)
        assertFalse(Robolectric.buildActivity(SettingCenterActivity::class.java).setup().get()
            .findViewById<SwitchCompat>(R.id.sw_notify).isChecked)
    }
}

/** Runs the main looper until an activity is started from the application (ARouter without a context). */
internal fun awaitStarted(): android.content.Intent {
    val app = RuntimeEnvironment.getApplication()
    // Polls for up to 10 s. Each round moves the looper on by 50 ms and sleeps 10 ms of real time
    // so background work can post back, then takes the next started activity, if there is one.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        shadowOf(app).nextStartedActivity?.let { return it }
    }
    // Reached only when nothing was started within the 10 s.
    throw AssertionError("no activity started")
}

/** A small JPEG picture. */
private fun jpeg(): ByteArray = java.io.ByteArrayOutputStream().also {
    // A blank 40 by 40 bitmap compressed as JPEG at quality 90; only its bytes matter.
    android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
}.toByteArray()

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val node = chain33.ChainNode().start()

    @org.junit.After
    fun stop() = node.shutdown()

    @Test
    fun nicknameIsWrittenToTheChainAndShown() {
        val settings = logIn()
        // Set after logIn, so that the edit screen's writes go to this node.
        app.message2.DomainConfig.updateContractUrl(node.url())
        val (main, tab) = openAccountTab()
        tab.findViewById<View>(R.id.tv_name).performClick()
        val screen = Robolectric.buildActivity(com.bravarex.chat.ui.EditInfoActivity::class.java, awaitStarted()).setup().get()
        val name = screen.findViewById<android.widget.EditText>(R.id.et_name)

        // An empty (blank) nickname is refused: nothing is written.
        name.setText("  ")
        // A blank name is refused by the screen before anything is sent, so the screen stays open.
        screen.findViewById<View>(R.id.tv_comfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.chat_tip_nickname_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        name.setText("Bob")
        screen.findViewById<View>(R.id.tv_comfirm).performClick()
        // The write to the chain runs in the background, so the test waits up to 20 s for the
        // screen to finish, moving the looper on by 100 ms each round.
        val deadline = System.currentTimeMillis() + 20_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assert(screen.isFinishing)
        // Read back from the node's stored profile field, and then from the settings and the tab.
        assertEquals("Bob", node.fieldOf(settings.address, "nickname"))
        assertEquals("Bob", settings.current.value?.nickname)
        assertEquals("Bob", tab.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun avatarIsUploadedToTheOssAndSaved() {
        val oss = oss.OssServer().start()
        // The OSS server is shut down in finally, so it stops even when an assertion fails.
        try {
            val settings = logIn()
            app.message2.DomainConfig.updateContractUrl(node.url())
            // The OSS host is the account's chat server.
            settings.updateInfo { servers = listOf(com.bravarex.chat.core.data.bean.Server("1", "default", oss.url())) }
            val (main, tab) = openAccountTab()
            tab.findViewById<View>(R.id.iv_avatar).performClick()
            val screen = Robolectric.buildActivity(com.bravarex.chat.ui.EditAvatarActivity::class.java,
                shadowOf(main).nextStartedActivity).setup().get()

            // The title bar's action, storage allowed, opens the picture picker; the picture picked there is cropped
            // (UCrop), then compressed: the crop screen's answer is the cropped picture.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            // The permission is granted on the application before the click, so the picker is
            // started and not a permission request.
            screen.findViewById<View>(R.id.layout_right).performClick()
            assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(screen).nextStartedActivity.component?.className)
            val picked = java.io.File(screen.cacheDir, "picked.jpeg").apply { writeBytes(jpeg()) }
            // The picker screen never runs here, so its result is handed straight to the listener,
            // which then starts the crop screen.
            com.bravarex.chat.ui.AvatarPickResultListener(screen).onResult(mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = picked.absolutePath }))
            val crop = shadowOf(screen).nextStartedActivity
            assertEquals(com.yalantis.ucrop.UCropActivity::class.java.name, crop.component?.className)
            val cropped = java.io.File(screen.cacheDir, "cropped.jpeg").apply { writeBytes(jpeg()) }
            // Delivers the crop screen's OK result with the cropped file's URI, as UCrop would.
            shadowOf(screen).receiveResult(crop, android.app.Activity.RESULT_OK,
                android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cropped)))
            val deadline = System.currentTimeMillis() + 20_000
            // Waits up to 20 s until the view model holds the path of the compressed picture.
            while (screen.viewModel.avatarLiveData.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val compressed = java.io.File(screen.viewModel.avatarLiveData.value!!)
            assertEquals("Pictures", compressed.parentFile!!.name)
            val url = settings.current.value!!.avatar
            assert(url.startsWith(oss.url()))
            // The OSS stored exactly the compressed file's bytes, so the compressed picture is
            // what was uploaded.
            assert(oss.file(url)!!.contentEquals(compressed.readBytes()))
            // The uploaded picture's URL is also written to the chain as the account's avatar.
            assertEquals(url, node.fieldOf(settings.address, "avatar"))
        } finally {
            oss.shutdown()
        }
    }
}
