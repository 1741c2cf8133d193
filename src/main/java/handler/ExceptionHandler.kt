package handler

/** The error a failed contract call ends with: the exception itself, passed on to the caller's Result. */
object ExceptionHandler {
    fun handle(e: Throwable): Throwable = e
}
