package com.bravarex.chat.app

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsSplashThenRoutesToMain() {
        // App.onCreate ran as the manifest's Application: router, Koin and the core network stack are up.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNotNull(GlobalContext.get().get<Retrofit>())
        // /app/main needs a logged-in account (LoginInterceptor).
        logIn()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.iv_logo))

        // The splash checks for an update (no update server answers here), then routes to /app/main itself.
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
            started = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, started?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(5, tabs.size())
        assertTrue(tabs.findItem(R.id.tab_session).isVisible)
        assertTrue(!tabs.findItem(R.id.tab_wallet).isVisible)

        // The account has neither phone nor email bound: the main screen asks, once, to bind one.
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertEquals(main.getString(R.string.main_bind_tips), prompt.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
