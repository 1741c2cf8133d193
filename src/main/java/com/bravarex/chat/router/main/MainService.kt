package com.bravarex.chat.router.main

import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface MainService : IProvider {
    /**
     * The listener gets a Boolean result and an optional message.
     */
    fun login(context: FragmentActivity, listener: (Boolean, String?) -> Unit)

    fun logout()

    /**
     * This suspends, so call it from a coroutine or another suspend function.
     */
    suspend fun syncData(phone: String, code: Long, forced: Int)

    fun openSettings()

    fun createShortcut(id: String, action: Int, label: String, icon: IconCompat): String
}
