/*
 * Looks up file metadata and an MD5 digest for the given result string, and toasts if the file is
 * missing or has zero size. Otherwise it passes the path, display name, size and digest to the
 * activity's sendFileMsg.
 */
package com.bravarex.chat.conversation

import android.provider.OpenableColumns
import com.bravarex.chat.R
import app.file.FileInfo
import app.ui.ext.ToastUtils

class SendFileCoroutine(private val activity: ChatActivity, private val result: String) {
    suspend fun invokeSuspend() {
        val fileInfo = FileInfo.getFileInfo(activity, result)
        val pathSHA = FileInfo.computeMd5(activity, result)
        if (fileInfo == null) {
            ToastUtils.show(activity, R.string.chat_tips_file_not_exist)
        } else {
            // A missing size reads as 0, so it is rejected the same way as an empty file.
            val length = fileInfo.getLong(OpenableColumns.SIZE, 0)
            if (length == 0L) {
                ToastUtils.show(activity, "不能发送空文件")
            } else {
                activity.sendFileMsg(
                    result,
                    fileInfo.getString(OpenableColumns.DISPLAY_NAME).orEmpty(),
                    fileInfo.getLong(OpenableColumns.SIZE, 0),
                    pathSHA,
                )
            }
        }
    }
}
