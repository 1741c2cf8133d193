@file:JvmName("ResultUtils")

package app.file

/**
 * The delay left to wait: [remaining], but never less than [minimum].
 */
fun remainingDelay(remaining: Long, minimum: Long): Long = remaining.coerceAtLeast(minimum)

/** True on Android 10 (Q) and later, where pictures are added through MediaStore's relative paths. */
fun isAndroidQ(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

/** True when [path] is a content Uri rather than a file path. */
fun isUriPath(path: String?): Boolean = path?.startsWith("content://") == true
