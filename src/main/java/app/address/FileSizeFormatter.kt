package app.address

import android.media.MediaMetadataRetriever
import app.ui.ext.formatDate as formatMillis

/** The file lists' texts: the day a file was sent and its size. */
object FileSizeFormatter {
    fun formatDate(millis: Long): String = formatMillis(millis, "yyyy/MM/dd")

    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> "%.1fKB".format(size / 1024.0)
        else -> "%.1fMB".format(size / (1024.0 * 1024))
    }

    /** A video's length in milliseconds. */
    fun getVideoDuration(context: android.content.Context, path: String): Long = read(path, MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()

    /** A video's height and width. */
    fun getVideoSize(context: android.content.Context, path: String) =
        intArrayOf(read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))

    private fun read(path: String, key: Int) = MediaMetadataRetriever().run {
        try { setDataSource(path); extractMetadata(key)?.toIntOrNull() ?: 0 } finally { release() }
    }
}
