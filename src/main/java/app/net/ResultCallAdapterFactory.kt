/*
 * Turns Retrofit calls declared as Call<Result<X>> into calls that parse ApiResult<X> and hand
 * back a Result. The factory checks the declared type, and ResultCall then wraps the real call,
 * mapping each reply or failure to a Result inside a successful Response.
 */
package app.net

import com.google.gson.reflect.TypeToken
import exception.ApiException
import okhttp3.Request
import okio.Timeout
import result.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit interface answer a [Result] (ChatApi's suspend funs): the reply is read as an [ApiResult];
 * code 0 with data gives Success(data), another code Failure(ApiException(code, message)), and a call that fails
 * (no connection, an HTTP error, an unreadable reply) Failure with its exception, as RequestHelper.request does.
 */
object ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next adapter factory for every other return type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val result = getParameterUpperBound(0, returnType)
        if (getRawType(result) != Result::class.java || result !is ParameterizedType) return null
        // For Call<Result<String>>, for example, the converter is asked for ApiResult<String>.
        val type = TypeToken.getParameterized(ApiResult::class.java, getParameterUpperBound(0, result)).type
        return object : CallAdapter<ApiResult<Any>, Call<Result<Any>>> {
            override fun responseType(): Type = type
            override fun adapt(call: Call<ApiResult<Any>>): Call<Result<Any>> = ResultCall(call)
        }
    }
}

private class ResultCall<T : Any>(private val call: Call<ApiResult<T>>) : Call<Result<T>> {
    override fun enqueue(callback: Callback<Result<T>>) = call.enqueue(object : Callback<ApiResult<T>> {
        override fun onResponse(c: Call<ApiResult<T>>, response: Response<ApiResult<T>>) {
            val body = response.body()
            val data = body?.data
            // Success needs a body, code 0 and non-null data. A reply of code 0 with null data
            // gives Failure(ApiException(0, message)). When there is no body, the HTTP status and
            // reason are used, for example 500.
            val result = if (body != null && body.isSuccess() && data != null) Result.Success(data)
            else Result.Failure(ApiException(body?.code ?: response.code(), body?.message ?: response.message()))
            // The Response is always successful, so the caller receives a Result rather than an
            // exception.
            callback.onResponse(this@ResultCall, Response.success(result))
        }

        // Connection errors and unreadable replies also become a Failure.
        override fun onFailure(c: Call<ApiResult<T>>, t: Throwable) =
            callback.onResponse(this@ResultCall, Response.success(Result.Failure(t)))
    })

    override fun execute(): Response<Result<T>> = throw UnsupportedOperationException("suspend calls only")
    /**
     * Wraps the clone of the inner call, so a cloned call keeps the same mapping.
     */
    override fun clone(): Call<Result<T>> = ResultCall(call.clone())
    override fun isExecuted() = call.isExecuted
    override fun cancel() = call.cancel()
    override fun isCanceled() = call.isCanceled
    override fun request(): Request = call.request()
    override fun timeout(): Timeout = call.timeout()
}
