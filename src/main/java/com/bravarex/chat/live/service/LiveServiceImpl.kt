/*
 * Opens the anchor's prepare screen with the given code and name as extras, and returns the name
 * straight away.
 */
package com.bravarex.chat.live.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.live.LiveService
import com.tencent.qcloud.xiaozhibo.anchor.prepare.TCAnchorPrepareActivity

/** Starts a live stream: the anchor's prepare screen, its title [defaultName] to begin with. */
@Route(path = "/live/service")
class LiveServiceImpl : LiveService {
    override suspend fun startLive(ctx: Context, defaultCode: Int, defaultName: String): String {
        ctx.startActivity(Intent(ctx, TCAnchorPrepareActivity::class.java)
            .putExtra("code", defaultCode).putExtra("name", defaultName))
        // Returns as soon as the screen is started, without waiting for the stream or for any
        // title the user changes there.
        return defaultName
    }

    override fun init(context: Context?) {}
}
