package errors

/** Where failures with no screen of their own are reported, when something is set here. */
object ErrorHandler {
    var handler: ((Throwable) -> Unit)? = null
}
