package com.bravarex.chat.live

import android.view.View
import android.widget.EditText
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.base.MODULE_LIVE
import com.bravarex.chat.security.waitFor
import com.bravarex.chatpro.R
import com.tencent.qcloud.xiaozhibo.anchor.prepare.TCAnchorPrepareActivity
import app.message2.DomainConfig
import chatserver.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @Test
    fun theAccountTabsLiveButtonOpensTheAnchorsPrepareScreen() {
        // The live module on, as the chat server reports it to the account tab.
        val chat = ChatServer().start().apply { modules[MODULE_LIVE] = true }
        DomainConfig.updateChatUrl(chat.url())
        logIn()
        val (_, tab) = openAccountTab()
        val live = tab.findViewById<View>(R.id.iv_to_live)
        waitFor("the live button") { live.visibility == View.VISIBLE }
        live.performClick()
        val started = awaitStarted()
        assertEquals(TCAnchorPrepareActivity::class.java.name, started.component?.className)
        val prepare = Robolectric.buildActivity(TCAnchorPrepareActivity::class.java, started).setup().get()
        assertEquals("", prepare.findViewById<EditText>(R.id.anchor_tv_title).text.toString())
        chat.shutdown()
    }
}
