/*
 * Drives an outside deep link and a tapped push notification through the app's activities and
 * checks which screen each hop starts. nextStarted pumps the main looper and polls the
 * application's queue of started activities, so each assertion reads a hop only after the router
 * has acted. Each intent it returns is fed to buildActivity for the next screen, in this order:
 * push activity, main screen, deep-link activity, chat.
 */
package com.bravarex.push

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.biz.ui.DeepLinkActivity
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.login.ChooseLoginActivity
import com.bravarex.chat.app.logIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkTest {
    /** The next activity started from any context, once the router's interceptors have let it through. */
    private fun nextStarted(): Intent {
        // Polls for up to ten seconds, since the start may come only after work off the main
        // thread; if nothing is started by then, the test fails with an error instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        error("nothing started")
    }

    @Test
    fun linksOpenTheirScreensBehindTheLoginGate() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("chatpro://app?type=chatNotification&address=1Friend&channelType=0"))
        // The manifest must send this scheme to DeepLinkActivity before that activity is exercised
        // below.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved?.activityInfo?.name)
        // An outside link, without an account: the main screen it needs is refused for the login choice.
        Robolectric.buildActivity(DeepLinkActivity::class.java, link.setClassName(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java.name)).setup()
        assertEquals(ChooseLoginActivity::class.java.name, nextStarted().component?.className)

        // A tapped notification, logged in: the main screen hands its link to /biz/deep_link, which opens the chat.
        logIn()
        // The extra carries channelType as a string, but the chat intent checked at the end
        // carries it as an Int: "0" becomes 0, and the -1 default would show that it was missing.
        val body = """{"extra":{"address":"1FriendAddress","channelType":"0"}}"""
        Robolectric.buildActivity(SystemPushActivity::class.java, Intent().putExtra("body", body)).setup()
        val toMain = nextStarted()
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val toLink = nextStarted()
        assertEquals(DeepLinkActivity::class.java.name, toLink.component?.className)
        Robolectric.buildActivity(DeepLinkActivity::class.java, toLink).setup()
        val toChat = nextStarted()
        assertEquals(ChatActivity::class.java.name, toChat.component?.className)
        assertEquals("1FriendAddress", toChat.getStringExtra("address"))
        assertEquals(0, toChat.getIntExtra("channelType", -1))
    }
}
