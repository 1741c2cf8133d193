/*
 * A suspending entry point that forwards the file message by calling the activity's forwardFile.
 */
package com.bravarex.chat.ui

/**
 * 转发文件消息
 */
suspend fun FileDetailForwardCoroutine(activity: FileDetailActivity) {
    activity.forwardFile()
}
