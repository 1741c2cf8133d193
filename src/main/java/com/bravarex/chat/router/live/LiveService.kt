/*
 * ARouter provider contract whose suspending startLive returns a string, with a companion default
 * code of 0.
 */
package com.bravarex.chat.router.live

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LiveService : IProvider {

    suspend fun startLive(ctx: Context, defaultCode: Int, defaultName: String): String

    companion object {
        val defaultCode: Int = 0
    }
}
