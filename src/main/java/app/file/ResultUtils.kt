package app.file

import com.tencent.mars.xlog.Log

object ResultUtils {
    /**
     * The delay left to wait: [remaining], but never less than [minimum].
     */
    @JvmStatic
    fun remainingDelay(remaining: Long, minimum: Long): Long = remaining.coerceAtLeast(minimum)

    @JvmStatic
    fun logError(tag: String, message: String) = Log.e(tag, message)

    @JvmStatic
    fun logInfo(tag: String, message: String) = Log.i(tag, message)

    /** True on Android 10 (Q) and later, where pictures are added through MediaStore's relative paths. */
    @JvmStatic
    fun isAndroidQ(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /** True when [path] is a content Uri rather than a file path. */
    @JvmStatic
    fun isUriPath(path: String?): Boolean = path?.startsWith("content://") == true
}
