package app.address

import app.ui.ext.formatDate as formatMillis

/** The file lists' texts: the day a file was sent and its size. */
object FileSizeFormatter {
    fun formatDate(millis: Long): String = formatMillis(millis, "yyyy/MM/dd")

    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> "%.1fKB".format(size / 1024.0)
        else -> "%.1fMB".format(size / (1024.0 * 1024))
    }
}
