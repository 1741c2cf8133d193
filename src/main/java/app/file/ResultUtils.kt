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
}
