/*
 * Builds a password-change request. The request step validates the three inputs, decrypts the
 * stored secret with the old password, re-encrypts it under the new one and submits the encrypted
 * value. The success step publishes the response to resultLiveData.
 */
package app.chat.vm

import exception.ApiException
import exception.ApiException as ErrorCodeException
import com.bravarex.chat.vm.EncryptPasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.RequestScope
import result.Result

internal class ChangePasswordRequest(
    private val viewModel: EncryptPasswordViewModel,
    private val oldPassword: String,
    private val password: String,
    private val passwordAgain: String
) : (RequestScope) -> Unit {

    override fun invoke(builder: RequestScope) {
        // Runs on IO, and each failed check returns Result.Failure instead of throwing.
        builder.onRequest {
            withContext(Dispatchers.IO) {
                val validateInput =
                    viewModel.validateInput(
                        oldPassword,
                        password,
                        passwordAgain
                    )
                if (!validateInput) {
                    // Validation failure returns code -1 before any decryption or saving.
                    return@withContext Result.Failure(ApiException(-1))
                }
                val oldOriginPassword = viewModel.accountInfo().decryptPassword(oldPassword)
                // A null or empty decryption result stops here with code 1000, before anything is
                // saved.
                if (oldOriginPassword == null || oldOriginPassword.isEmpty()) {
                    return@withContext Result.Failure(ErrorCodeException(1000))
                }

                // The decrypted secret and the new password are passed to encryptPassword.
                val passwordEncrypted =
                    viewModel.accountInfo().encryptPassword(oldOriginPassword, password)
                viewModel.settingsManager.saveAccount(
                    viewModel.getAccount() ?: "", viewModel.accountInfo().getKey(),
                    oldOriginPassword
                )

                if (passwordEncrypted.isNullOrEmpty()) {
                    return@withContext Result.Failure(ErrorCodeException(1003))
                }

                // The repository's result becomes the request's result, which is what onSuccess
                // receives.
                viewModel.repository.getTransactionDetail(passwordEncrypted)
            }
        }

        builder.onSuccess<Any> {
            viewModel.resultLiveData.value = it
        }
    }
}
