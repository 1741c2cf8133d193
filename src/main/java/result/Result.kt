package result

/**
 * The outcome of a request: its data, or the error that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>() {
        val value: T get() = data
    }

    data class Failure(val exception: Throwable) : Result<Nothing>()

    /** A download's progress, from 0 to 1, before its Success or Failure. */
    data class Progress(val progress: Float) : Result<Nothing>()

    fun isSucceed(): Boolean = this is Success

    /** The data of a Success; throws for a Failure. */
    fun data(): T = (this as Success<T>).data

    fun dataOrNull(): T? = (this as? Success<T>)?.data

    fun progress(): Float = (this as Progress).progress

    /** The error of a Failure; throws for a Success. */
    fun error(): Throwable = (this as Failure).exception

    fun exception(): Throwable = error()
}
