package com.bravarex.chat.app

import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import hex.HexUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import settings.PreferencesAppSettings
import walletapi.Walletapi
import java.util.concurrent.atomic.AtomicReference

/** BIP39's test mnemonic: its account is the same on every run. */
internal const val TEST_MNEMONIC =
    "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

/** Logs the account of [mnemonic] in through AppSettings, with the keys walletapi derives from it. */
internal fun logIn(mnemonic: String = TEST_MNEMONIC): AppSettings {
    val settings = GlobalContext.get().get<AppSettings>()
    val wallet = Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
    settings.saveAccount(HexUtils.toHexString(wallet.newKeyPub(0)), HexUtils.toHexString(wallet.newKeyPriv(0)), mnemonic)
    return settings
}

/**
 * Logs the account out once its chat database is open: a login starts opening it on Room's executor
 * (the contact view model's live query), and the logout closes it (SessionResetObserver), so the
 * database is taken once here first, which waits for an opening under way.
 */
internal fun logOut() {
    prefs.DatabaseProvider.getDatabase().openHelper.writableDatabase
    GlobalContext.get().get<AppSettings>().clearData()
}

/**
 * Navigates to [path] from [context] and waits until ARouter reports the outcome ("arrival",
 * "interrupt" or "lost"), running the main looper meanwhile: the interceptors run on ARouter's
 * executor and the activity starts on the main thread.
 */
internal fun navigate(context: Context, path: String): Pair<String, Postcard> {
    val outcome = AtomicReference<Pair<String, Postcard>?>()
    ARouter.getInstance().build(path).navigation(context, object : NavigationCallback {
        override fun onFound(postcard: Postcard) {}
        override fun onLost(postcard: Postcard) = outcome.set("lost" to postcard)
        override fun onArrival(postcard: Postcard) = outcome.set("arrival" to postcard)
        override fun onInterrupt(postcard: Postcard) = outcome.set("interrupt" to postcard)
    })
    val deadline = System.currentTimeMillis() + 10_000
    while (outcome.get() == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return checkNotNull(outcome.get()) { "no navigation outcome for $path" }
}

@RunWith(RobolectricTestRunner::class)
class LoginGateTest {
    @Test
    fun mainNeedsALoggedInAccount() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<AppSettings>()
        assertFalse(settings.isLogin())

        // No account: LoginInterceptor refuses /app/main (route extra 1) and routes /main/choose_login
        // instead, which opens ChooseLoginActivity.
        val (refused, postcard) = navigate(splash, "/app/main")
        assertEquals("interrupt", refused)
        assertEquals("/app/main", postcard.path)
        assertEquals(1, postcard.extra)
        var started = shadowOf(splash).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(splash).nextStartedActivity
        }
        assertEquals("com.bravarex.chat.login.ChooseLoginActivity", started?.component?.className)

        // Logged in from a mnemonic: the account is kept across starts, and /app/main opens MainActivity.
        logIn()
        assertTrue(settings.isLogin())
        val address = settings.address!!
        assertTrue(address.startsWith("1"))
        val stored = PreferencesAppSettings(RuntimeEnvironment.getApplication(), Gson())
        assertEquals(address, stored.current.value?.address)
        assertEquals(settings.loginInfo.keyPair, stored.loginInfo.keyPair)

        val (arrived, _) = navigate(splash, "/app/main")
        assertEquals("arrival", arrived)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
