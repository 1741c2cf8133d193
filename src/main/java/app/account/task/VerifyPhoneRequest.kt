/*
 * Builds the phone verification request. verifyPhoneExport runs with the stored phone, code,
 * address and hash, and its triple goes to VerifyPhoneResultUpdater on success.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import request.RequestScope

internal class VerifyPhoneRequest(private val viewModel: ImportLocalAccountViewModel, private val phone: String, private val code: String, private val address: String, private val hash: String) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.request { viewModel.verifyPhoneExport(phone, code, address, hash) }
        scope.onSuccess(VerifyPhoneResultUpdater(viewModel))
    }
}
