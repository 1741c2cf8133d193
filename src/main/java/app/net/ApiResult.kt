package app.net

/**
 * The server's reply to a request of the app's Retrofit interfaces, as Gson reads it from JSON:
 * `{"code": 0, "message": "...", "data": ...}`. Code 0 means success, and then [data] is the answer; any other
 * code is an error the server reports, with [message] saying what. A reply without a code is no success.
 * (Every parameter has a default, so Gson builds it through the no-argument constructor and keeps these
 * defaults for fields the JSON lacks.)
 */
class ApiResult<T>(
    val code: Int = -1,
    val message: String? = null,
    val data: T? = null,
) {
    fun isSuccess(): Boolean = code == 0
}
