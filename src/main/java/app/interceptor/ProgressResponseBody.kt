/*
 * Wraps an OkHttp response body so that reads pass through ProgressSource, which reports progress
 * to the listener under this tag. Length and content type delegate to the wrapped body, and a
 * missing body reads as empty with length 0.
 */
package app.interceptor

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
        internal val tag: Any?,
        private val responseBody: ResponseBody?,
        internal val listener: ProgressListener?
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody?.contentLength() ?: 0
    }

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    override fun source(): BufferedSource {
        if (responseBody == null) {
            // okhttp 4's body always has a source: an empty one here.
            return Buffer()
        }
        // The wrapped source is built once and cached, so repeated source() calls share one stream
        // and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(this, responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    interface ProgressListener {
        fun onProgress(tag: Any?, progress: Float)
    }
}
