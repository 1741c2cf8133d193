/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine. The callback is enqueued on a
 * call, and either a transport failure or response handling resumes the held continuation with a
 * Result carrying the body stream or the error.
 */
package app.interceptor

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import result.Result
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.resume

/**
 * Resumes once per call, and every failure arrives as Result.Failure, never as a thrown exception.
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Result<InputStream>>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(Result.Failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    // The response is left open so the resumed caller can read the stream, and the
                    // caller must close it.
                    continuation.resume(Result.Success(body.byteStream()))
                } else {
                    response.close()
                    continuation.resume(Result.Failure(IOException("response body is null")))
                }
            } else {
                response.close()
                // A non-2xx status becomes a failure whose message is the HTTP reason phrase,
                // which can be empty.
                continuation.resume(Result.Failure(Exception(response.message)))
            }
        } catch (e: Exception) {
            continuation.resume(Result.Failure(e))
        }
    }

}
