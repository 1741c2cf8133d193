/*
 * ARouter provider contract to enable or disable push with optional Boolean callbacks, and to set
 * or clear listeners.
 */
package com.bravarex.chat.router.push

import com.alibaba.android.arouter.facade.template.IProvider

interface PushService : IProvider {
    fun enablePush(callback: ((Boolean) -> Unit)?)

    fun disablePush(callback: ((Boolean) -> Unit)?)

    fun setListener(listener: (Boolean) -> Unit)

    fun clearListener(listener: (Boolean) -> Unit)
}
