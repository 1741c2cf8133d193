/*
 * Sends the account, the code and the stored walletId to the data source delegate, calling
 * estimateFee when bindType is 1 and approveToken otherwise, and returns that call's Result.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import result.Result

suspend fun BindAccountCoroutine(
    model: BackupViewModel,
    bindType: Int,
    account: String,
    code: String
): Result<String> {
    val index = model.settings().walletId
    return if (bindType == 1) {
        model.dataSource.delegate.estimateFee(account, code, index)
    } else {
        model.dataSource.delegate.approveToken(account, code, index)
    }
}
