package app.file

import com.tencent.mars.xlog.Log

object ResultUtils {
    /**
     * The delay left to wait: [remaining], but never less than [minimum].
     */
    @JvmStatic
    fun remainingDelay(remaining: Long, minimum: Long): Long = remaining.coerceAtLeast(minimum)

    @JvmStatic
    fun logError(tag: String, message: String?) = Log.e(tag, message.orEmpty())

    @JvmStatic
    fun logInfo(tag: String, message: String) = Log.i(tag, message)

    @JvmStatic
    fun logDebug(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun printLog(tag: String, message: String?) = Log.e(tag, message.orEmpty())

    @JvmStatic
    fun logMessage(tag: String, message: String?) = Log.e(tag, message.orEmpty())

    /** The launcher's unread badge: a launcher feature this host doesn't have, so nothing is shown. */
    @JvmStatic
    fun setBadgeCount(context: android.content.Context, count: Int) {}

    /** Xiaomi's launcher reads the badge from the notification itself: posts [notification] under [id]. */
    @JvmStatic
    fun showBadgeNotification(context: android.content.Context, count: Int, id: Int, notification: android.app.Notification) {
        (context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).notify(id, notification)
    }

    /** True on Android 10 (Q) and later, where pictures are added through MediaStore's relative paths. */
    @JvmStatic
    fun isAndroidQ(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /** True when [path] is a content Uri rather than a file path. */
    @JvmStatic
    fun isUriPath(path: String?): Boolean = path?.startsWith("content://") == true

    @JvmStatic
    fun isContentUri(path: String?): Boolean = isUriPath(path)

    /** [file]'s content Uri through the FileProvider of [authority], for another app or screen to read. */
    @JvmStatic
    fun fileToUri(file: java.io.File, context: android.content.Context, authority: String): android.net.Uri =
        androidx.core.content.FileProvider.getUriForFile(context, authority, file)
}
