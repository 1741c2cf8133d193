/*
 * Binds an account using the logged-in address, choosing the repository call by bindType and
 * returning its Result unchanged.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import result.Result

internal class BindAccountAction(
    private val viewModel: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) {

    suspend operator fun invoke(): Result<*> {
        val address = viewModel.loginInfo.address
        // Only bindType 1 sends a transaction; every other value binds the address.
        return if (bindType == 1) {
            viewModel.repository.sendTransaction(account, code, address)
        } else {
            viewModel.repository.bindAddress(account, code, address)
        }
    }
}
