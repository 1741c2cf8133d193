/*
 * Turns a network call into a Result. apiCall runs the request and compares its code with the
 * success code. toNetError maps any thrown exception to a NetError with a numeric code.
 */
package app.ui.ext

import com.google.gson.JsonParseException as v_2
import exception.ApiException as NetError
import app.net.ApiResult as ApiResponse
import result.Result
import retrofit2.HttpException
import java.io.IOException
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

suspend inline fun <T> apiCall(
    successCode: Int = 0,
    block: suspend () -> ApiResponse<T>
): Result<T?> = try {
    val r = block()
    if (r.code == successCode) Result.Success(r.data) else Result.Failure(NetError(r.code, r.message))
} catch (e: Exception) {
    // Rethrowing cancellation lets the calling coroutine stop instead of reporting the
    // cancellation as a failed request.
    if (e is CancellationException) throw e
    Result.Failure(e.toNetError())
}

/**
 * Order matters here. SSLHandshakeException, MalformedURLException and UnknownHostException are
 * all IOExceptions, so they must be matched before the IOException branch. HTTP 503 gives 3 and
 * HTTP 404 gives 6.
 */
fun Exception.toNetError() = when (this) {
    is NetError -> this
    is CertificateException, is SSLHandshakeException -> NetError(1)
    is MalformedURLException, is UnknownHostException -> NetError(2)
    is HttpException -> if (code() / 100 == 5) NetError(3) else NetError(6)
    is IOException -> NetError(4)
    is v_2 -> NetError(5)
    is ClassCastException -> NetError(8)
    else -> NetError(this)
}
