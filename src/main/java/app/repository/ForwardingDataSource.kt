/*
 * Implements WalletApi by passing every call, with its arguments unchanged, to the wrapped
 * delegate and returning the delegate's result as is. No method adds checks, caching or error
 * handling. A failure wrapped in a Result and a thrown exception both reach the caller exactly as
 * the delegate produced them.
 */
package app.repository

import result.Result
import wallet.PasswordData
import app.transaction.source.WalletApi
import com.bravarex.chat.core.data.bean.BackupMnemonic

class ForwardingDataSource(
    val delegate: WalletApi,
) : WalletApi {
    /**
     * Read through a getter on each access; since delegate is a val, every method reaches the same
     * object.
     */
    private val dataSource get() = delegate

    override suspend fun getBackupMnemonic(): Result<BackupMnemonic> {
        return dataSource.getBackupMnemonic()
    }

    /**
     * Password and body reach the delegate untouched, so any checking of them happens there.
     */
    override suspend fun sendTransaction(userId: String, password: String, body: String): Result<Any> {
       return dataSource.sendTransaction(userId, password, body)
    }

    override suspend fun restoreWallet(userId: String, mnemonic: String): Result<BackupMnemonic> {
        return dataSource.restoreWallet(userId, mnemonic)
    }

    override suspend fun getBalances(userId: String): Result<Map<String, *>> {
        return dataSource.getBalances(userId)
    }

    /**
     * Takes a PasswordData object instead of separate password and body strings, as signMessage
     * does.
     */
    override suspend fun signTransaction(userId: String, data: PasswordData): Result<Any> {
        return dataSource.signTransaction(userId, data)
    }

    override suspend fun broadcastTransaction(userId: String, password: String, body: String): Result<Any> {
        return dataSource.broadcastTransaction(userId, password, body)
    }

    override suspend fun exportMnemonic(userId: String, password: String): Result<BackupMnemonic> {
        return dataSource.exportMnemonic(userId, password)
    }

    override suspend fun getAddress(userId: String): Result<BackupMnemonic> {
        return dataSource.getAddress(userId)
    }

    override suspend fun estimateFee(userId: String, mode: String, body: String): Result<Any> {
        return dataSource.estimateFee(userId, mode, body)
    }

    override suspend fun updateMemo(userId: String, mode: String, body: String): Result<Any> {
        return dataSource.updateMemo(userId, mode, body)
    }

    override suspend fun getTransactionDetail(userId: String): Result<Any> {
        return dataSource.getTransactionDetail(userId)
    }

    override suspend fun signMessage(userId: String, body: PasswordData): Result<Any> {
        return dataSource.signMessage(userId, body)
    }

    override suspend fun getAssets(userId: String): Result<Map<String, *>> {
        return dataSource.getAssets(userId)
    }

    override suspend fun approveToken(userId: String, password: String, body: String): Result<Any> {
        return dataSource.approveToken(userId, password, body)
    }

    override suspend fun bindAddress(userId: String, address: String, body: String): Result<Any> {
        return dataSource.bindAddress(userId, address, body)
    }
}
