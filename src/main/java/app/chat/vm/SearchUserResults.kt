package app.chat.vm

import event.Event
import result.Result

/** This result, to be read once. */
fun <T> Result<T>.event(): Event<Result<T>> = Event(this)

/** A success's data through [block]; any other result as it is. */
inline fun <T, R> Result<T>.convert(block: (T) -> Result<R>): Result<R> =
    if (this is Result.Success) block(data) else this as Result<R>
