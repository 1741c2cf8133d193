/*
 * Loads the stored accounts and wraps them in a success result.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import entity.AccountInfo
import result.Result

suspend fun ImportLocalAccountViewModel.fetchAccountList(): Result.Success<MutableList<AccountInfo>> {
    // The filter drops any account whose id equals delegate.address, so the delegate's own account
    // is left out of the list.
    val list = manager.getAccountList { !(it.accountId() == delegate.address) }
    return Result.Success(list)
}
