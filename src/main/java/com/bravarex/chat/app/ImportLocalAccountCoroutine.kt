/*
 * Imports an old account from the dialog and, on success, tells friends and switches tabs. It
 * checks the optional message, shows loading around the suspended importAccount call, and toasts
 * the error on failure. On success it closes the dialog, sends the message and posts
 * TabPosition(1, 0) on the main event bus.
 */
package com.bravarex.chat.app

import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding
import result.Result
import dialog.EasyDialogContract
import bus.LiveDataBus
import bus.MainEvents
import app.ui.ext.ToastUtils
import settings.SettingsManager
import app.tab.TabPosition

suspend fun importLocalAccount(
    binding: LayoutDialogImportOldAccountBinding,
    activity: MainActivity,
    account: String,
    dialog: EasyDialogContract,
    service: Lazy<SettingsManager>,
) {
    // The lazy value is computed once and reused for both the empty check and the send. When etMsg
    // is disabled, the check is skipped, but the trimmed text is still read and sent after a
    // successful import.
    val newEmojiMsg = lazy(LazyThreadSafetyMode.NONE, MessageTextProvider(binding))
    if (binding.etMsg.isEnabled && newEmojiMsg.value.isEmpty()) {
        ToastUtils.show(activity, "消息内容不能为空")
        return
    }
    activity.loading(false)
    val result = service.value.importAccount(account)
    // Loading is dismissed before the result is checked, so both the failure and success paths
    // clear it.
    activity.dismiss()
    if (result !is Result.Success) {
        ToastUtils.show(activity, result.error().message ?: "")
        return
    }
    dialog.dismiss()
    ToastUtils.show(activity, "导入成功")
    activity.sendNotifyToFriends(newEmojiMsg.value)
    LiveDataBus.get(MainEvents::class.java).tabPosition().postValue(TabPosition(1, 0))
}
