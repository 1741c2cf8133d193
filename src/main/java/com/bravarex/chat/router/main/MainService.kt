/*
 * ARouter provider contract that offers an update check reporting a Boolean and a string through a
 * callback, a suspending notice of a login on another endpoint, and home and chat shortcut
 * management.
 */
package com.bravarex.chat.router.main

import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface MainService : IProvider {
    fun checkUpdate(activity: FragmentActivity, callback: (Boolean, String) -> Unit)

    suspend fun onOtherEndPointLogin(deviceName: String, datetime: Long, deviceType: Int)

    fun clearShortcuts()

    fun addHomeShortcuts()

    fun addChatShortcut(address: String, channelType: Int, name: String, icon: IconCompat?): String
}
