package app.chat.vm

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel
import request.RequestScope

/**
 * The phone ([loginType] 1) or email [account] has an account: the words backed up for it, which [code] unlocks,
 * go to the login screen to be decrypted; a refusal (a wrong code) is its message.
 */
class BackupLoginRequest(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val code: String,
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            if (loginType == 1) model.dataSource.restoreWallet(account, code) else model.dataSource.exportMnemonic(account, code)
        }
        scope.onSuccess<BackupMnemonic> { model.backupLiveData.value = it }
        scope.onError { model.coroutineScope.value = it.message }
    }
}
