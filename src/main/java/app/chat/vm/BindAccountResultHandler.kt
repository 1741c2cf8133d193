/*
 * Runs after a successful bind and ignores the result value. It writes the account into the user
 * info through AccountInfoUpdater, then publishes it to accountLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel

class BindAccountResultHandler(
    private val model: BackupViewModel,
    private val account: String,
    private val bindType: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        model.updateAccountInfo(AccountInfoUpdater(bindType, account))
        model.accountLiveData.value = account
    }
}
