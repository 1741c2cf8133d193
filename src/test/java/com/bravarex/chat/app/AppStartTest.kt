package com.bravarex.chat.app

import android.widget.ImageView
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
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsSplashThenRoutesToMain() {
        // App.onCreate ran as the manifest's Application: router, Koin and the core network stack are up.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNotNull(GlobalContext.get().get<Retrofit>())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.iv_logo))

        // /app/main needs a logged-in account (LoginInterceptor): log one in through AppSettings first.
        logIn()
        assertEquals("arrival", navigate(splash, "/app/main").first)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(5, tabs.size())
        assertTrue(tabs.findItem(R.id.tab_session).isVisible)
        assertTrue(!tabs.findItem(R.id.tab_wallet).isVisible)
    }
}
