@file:JvmName("ResultUtils")

package app.file

/**
 * The delay left to wait: [remaining], but never less than [minimum].
 */
fun remainingDelay(remaining: Long, minimum: Long): Long = remaining.coerceAtLeast(minimum)
