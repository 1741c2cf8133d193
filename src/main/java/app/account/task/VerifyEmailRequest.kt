/*
 * Builds the email verification request. verifyEmailExport runs with the stored email, code,
 * address and hash, and its triple goes to VerifyEmailResultUpdater on success.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import request.RequestScope

internal class VerifyEmailRequest(private val viewModel: ImportLocalAccountViewModel, private val email: String, private val code: String, private val address: String, private val hash: String) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.request { viewModel.verifyEmailExport(email, code, address, hash) }
        scope.onSuccess(VerifyEmailResultUpdater(viewModel))
    }
}
