package log

import android.net.Uri

/** Short forms used in log lines. */
object LogFormat {
    /** A server's host and port, standing for its URL in a log line. */
    fun shortId(url: String): String {
        val uri = Uri.parse(url)
        return if (uri.host == null) url else if (uri.port != -1) "${uri.host}:${uri.port}" else uri.host!!
    }
}
