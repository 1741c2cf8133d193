package com.bravarex.chat.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logOut
import com.bravarex.chat.login.words.BackupMnemActivity
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.AppSettings
import java.time.Duration

/** BIP39's test mnemonic. */
private const val MNEMONIC =
    "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

/** Runs the main looper until an activity of [cls] is started (from any context), and returns its intent. */
private fun awaitStarted(cls: Class<out Activity>, timeoutMs: Long = 20_000): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val deadline = System.currentTimeMillis() + timeoutMs
    val seen = mutableListOf<String?>()
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
        val started = app.nextStartedActivity ?: continue
        if (started.component?.className == cls.name) return started
        seen += started.component?.className
    }
    throw AssertionError("${cls.simpleName} not started; started: $seen; toast: ${ShadowToast.getTextOfLatestToast()}; " +
        "logged in: ${GlobalContext.get().get<AppSettings>().isLogin()}")
}

private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

private fun Activity.click(id: Int) {
    assertTrue(findViewById<View>(id).performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks [words] on the backup screen, in that order, by clicking their unpicked tiles. */
private fun BackupMnemActivity.pick(words: List<String>) {
    val list = findViewById<RecyclerView>(R.id.rv_mnem)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    for (word in words) {
        val tile = (0 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_words) }
            .first { it.isEnabled && it.text == word }
        assertTrue(tile.performClick())
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val settings get() = GlobalContext.get().get<AppSettings>()

    /**
     * One app start (each test class runs in a JVM of its own, as ARouter keeps the first start's
     * context): a fresh start creates an account and backs up its words; after a logout, the
     * account of a known phrase is imported twice.
     */
    @Test
    fun freshStartCreatesAnAccountThenImportsOne() {
        createAndBackUpWords()
        logOut()
        importFromWords()
    }

    private fun createAndBackUpWords() {
        assertFalse(settings.isLogin())
        // The splash routes to /app/main; with no account the login gate routes to the login choice.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val choose = start(ChooseLoginActivity::class.java, awaitStarted(ChooseLoginActivity::class.java))

        choose.click(R.id.tv_create)
        val create = start(CreateMnemActivity::class.java, awaitStarted(CreateMnemActivity::class.java))
        val shown = create.findViewById<TextView>(R.id.tv_mnem).text.toString()
        val words = shown.split(Regex("\\s+"))
        // 160 bits of Chinese BIP39 words: 15 single characters.
        assertEquals(15, words.size)
        assertTrue(words.all { it.matches(Regex("[\u4e00-\u9fa5]")) })
        // Another set replaces them.
        create.click(R.id.btn_change_mnem)
        val words2 = create.findViewById<TextView>(R.id.tv_mnem).text.split(Regex("\\s+"))
        assertTrue(words != words2)

        create.click(R.id.btn_backup)
        val backup = start(BackupMnemActivity::class.java, awaitStarted(BackupMnemActivity::class.java))
        val confirm = backup.findViewById<Button>(R.id.btn_confirm)
        assertFalse(confirm.isEnabled)

        // A wrong order is refused: a toast says so, the picks start over, nobody is logged in.
        backup.pick(words2.reversed())
        assertEquals(words2.reversed().joinToString("  "), backup.findViewById<TextView>(R.id.tv_mnem).text.toString())
        assertTrue(confirm.isEnabled)
        backup.click(R.id.btn_confirm)
        assertEquals("助记词顺序不正确，请重新选择", ShadowToast.getTextOfLatestToast())
        assertEquals("", backup.findViewById<TextView>(R.id.tv_mnem).text.toString())
        assertFalse(confirm.isEnabled)
        assertFalse(settings.isLogin())

        // The right order logs the account of the words in and opens the main screen.
        backup.pick(words2)
        backup.click(R.id.btn_confirm)
        val mainIntent = awaitStarted(MainActivity::class.java)
        assertTrue(settings.isLogin())
        assertEquals(words2.joinToString(" "), settings.current.value?.mnemonic)
        assertEquals("备份成功", ShadowToast.getTextOfLatestToast())
        assertTrue(backup.isFinishing)
        val main = start(MainActivity::class.java, mainIntent)
        assertNotNull(main.findViewById<BottomNavigationView>(R.id.bottom_navigation))
    }

    private fun importFromWords() {
        assertFalse(settings.isLogin())
        val addresses = (1..2).map {
            val choose = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
            choose.click(R.id.tv_import)
            val import = start(ImportAccountActivity::class.java, awaitStarted(ImportAccountActivity::class.java))
            val words = import.findViewById<EditText>(R.id.et_mnem)
            val confirm = import.findViewById<Button>(R.id.btn_confirm)
            assertFalse(confirm.isEnabled)

            // Words that are no BIP39 phrase are refused.
            words.setText("abandon abandon abandon")
            ShadowToast.reset()
            import.click(R.id.btn_confirm)
            com.bravarex.chat.security.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("导入失败，请检查助记词", ShadowToast.getTextOfLatestToast())
            assertFalse(settings.isLogin())

            words.setText(MNEMONIC)
            assertTrue(confirm.isEnabled)
            import.click(R.id.btn_confirm)
            awaitStarted(MainActivity::class.java)
            assertTrue(import.isFinishing)
            assertTrue(settings.isLogin())
            settings.address!!.also { logOut() }
        }
        assertTrue(addresses[0].startsWith("1"))
        assertEquals(addresses[0], addresses[1])
    }
}
