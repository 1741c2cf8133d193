/*
 * Checks an email code through the repository delegate and turns the outcome into a result the
 * verify-email request can publish.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import result.Result

suspend fun ImportLocalAccountViewModel.verifyEmailExport(email: String, code: String, address: String,
                                                          hash: String): Result<kotlin.Triple<String?, Int?, String>> {
    val result = repository.delegate.broadcastTransaction(email, code, address)
    // A non-success keeps the original error as a Failure. A success becomes the triple (email, 2,
    // hash), with the hash passed through unchanged.
    return when (result) {
        is Result.Success -> Result.Success(Triple(email, 2, hash))
        else -> Result.Failure(result.error())
    }
}
