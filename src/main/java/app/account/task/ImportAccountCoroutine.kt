/*
 * Suspend helper that passes an account import, with its type and hash, straight to the view
 * model's manager.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel

suspend fun ImportLocalAccountViewModel.importAccount(account: String, type: Int, hash: String) =
    manager.importAccount(account, type, hash)
