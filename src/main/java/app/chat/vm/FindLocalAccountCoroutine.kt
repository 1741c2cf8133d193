/*
 * Looks up a stored account by account and type, and emits its accountId into the LiveData scope,
 * or null if none matches.
 */
package app.chat.vm

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.vm.BackupViewModel

internal class FindLocalAccountCoroutine(
    private val viewModel: BackupViewModel,
    private val account: String,
    private val accountType: Int,
) {
    suspend fun run(scope: LiveDataScope<String?>) {
        val acc = viewModel.settingsManager.findAccount(account, accountType)
        val accountName = acc?.accountId()
        scope.emit(accountName)
    }
}
