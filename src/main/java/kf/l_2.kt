/*
 * Resumes a suspended coroutine with the outcome of a Retrofit call. The continuation gets a
 * successful response's non-null body, or else an exception for a transport failure, a non-2xx
 * code or a missing body.
 */
package kf

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class l_2(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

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
        // isSuccessful covers codes 200 to 299. Other codes resume with HttpException, which
        // carries the response.
        if (response.isSuccessful) {
            val body = response.body()

            // A successful response with no body, such as a 204, can't give a non-null result, so
            // the coroutine resumes with an exception naming the service method.
            if(body == null) {
                // Retrofit tags each request it builds from a service method with an Invocation; a
                // request without that tag makes !! throw here.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
