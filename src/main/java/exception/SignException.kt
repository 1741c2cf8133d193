package exception

/** A transaction that could not be signed. */
class SignException(message: String) : Exception(message)
