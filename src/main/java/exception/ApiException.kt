package exception

/**
 * An error of the network layer: a code the server answered with instead of its data, or one the app gives
 * a failed request (for example 5: a reply that could not be read). [code] is -1 when only a message is known.
 */
class ApiException(val code: Int, message: String? = null) : Exception(message ?: "error code $code") {
    constructor(message: String?) : this(-1, message)
    /** An exception no code is given for (NetResultConverter's last case). */
    constructor(cause: Throwable) : this(-1, cause.message) { initCause(cause) }
}
