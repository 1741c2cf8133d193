/*
 * Bridges Umeng's disable-push result to an optional Boolean listener, logging each outcome under
 * the PushAgent tag.
 */
package app.push

import app.file.ResultUtils

import com.umeng.message.IUmengCallback

class DisablePushCallback(private val callback: ((success: Boolean) -> Unit)?) : IUmengCallback {
    override fun onFailure(s: String, s1: String) {
        ResultUtils.logError("PushAgent", "停用失败：-------->  s:$s,s1:$s1")
        // A null listener makes this log-only.
        callback?.invoke(false)
    }

    override fun onSuccess() {
        ResultUtils.logInfo("PushAgent", "停用成功")
        callback?.invoke(true)
    }

}
