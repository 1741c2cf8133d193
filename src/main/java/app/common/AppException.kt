package app.common

/** An error of the app's own, with its code. */
class AppException(message: String, val code: Int) : Exception(message)
