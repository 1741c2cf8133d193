/*
 * Resumes the coroutine with the whole Response whatever its code or body, so callers must check
 * success themselves. Only a transport failure resumes with an exception.
 */
package kf

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class n_2(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

    override fun onFailure(
        call: Call<Any>,
        t: Throwable
    ) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        continuation.resume(response)
    }
}
