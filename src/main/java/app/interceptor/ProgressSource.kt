/*
 * Counts bytes as they pass through the forwarded source and reports the running fraction of the
 * body's content length to the body's listener.
 */
package app.interceptor

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
        private val progressBody: ProgressResponseBody,
        source: Source
) : ForwardingSource(source) {
    private var bytesRead: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        bytesRead += if (read != -1L) read else 0
        // No report is sent at end of stream or when the length is unknown or zero. For example,
        // 512 of 2048 bytes reports 0.25.
        if (read != -1L && (bytesRead != 0L) && progressBody.contentLength() > 0L) {
            progressBody.listener?.onProgress(progressBody.tag, bytesRead / progressBody.contentLength().toFloat())
        }
        return read
    }
}
