package model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.Result

/** The next step on a successful result; a failed one is thrown, to the flow's catch. */
fun <T, R> Flow<Result<T>>.mapResult(block: suspend (T) -> Result<R>): Flow<Result<R>> = map { block(it.data()) }
