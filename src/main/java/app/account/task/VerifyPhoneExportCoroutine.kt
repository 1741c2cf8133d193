/*
 * Checks a phone code through the repository delegate and turns the outcome into a result the
 * verify-phone request can publish.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import result.Result

suspend fun ImportLocalAccountViewModel.verifyPhoneExport(phone: String, code: String, address: String,
                                                          hash: String): Result<kotlin.Triple<String?, Int?, String>> {
    val result = repository.delegate.updateMemo(phone, code, address)
    // A non-success keeps the original error as a Failure. A success becomes the triple (phone, 1,
    // hash), which tells it apart from the email path's 2.
    return when (result) {
        is Result.Success -> Result.Success(Triple(phone, 1, hash))
        else -> Result.Failure(result.error())
    }
}
