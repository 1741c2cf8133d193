package result

/** Runs [block] with the value when this is a Success; returns this. */
inline fun <T> Result<T>.doIfSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Runs [block] with the exception when this is a Failure; returns this. */
inline fun <T> Result<T>.doIfFailed(block: (Throwable) -> Unit): Result<T> {
    if (this is Result.Failure) block(exception)
    return this
}

/** [onSuccess] of the value, or [onFailure] of the exception (a Progress counts as neither and throws). */
inline fun <T, R> Result<T>.fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
    is Result.Success -> onSuccess(data)
    is Result.Failure -> onFailure(exception)
    else -> throw IllegalStateException("fold on $this")
}
