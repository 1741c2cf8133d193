/*
 * Wallet server calls for balances, assets, bindings, transactions, signing and mnemonic backup,
 * each a suspend function returning Result.
 */
package app.transaction.source

import com.bravarex.chat.core.data.bean.BackupMnemonic
import result.Result
import wallet.PasswordData

interface WalletApi {
    suspend fun getBalances(address: String): Result<Map<String, *>>

    /**
     * bindAddress, sendTransaction, approveToken, updateMemo, broadcastTransaction and estimateFee
     * all share the address, key, value parameter shape.
     */
    suspend fun bindAddress(address: String, key: String, value: String): Result<Any>

    suspend fun sendTransaction(address: String, key: String, value: String): Result<Any>

    /**
     * signMessage and signTransaction are the only calls that take PasswordData.
     */
    suspend fun signMessage(address: String, password: PasswordData): Result<Any>

    /**
     * getAddress, restoreWallet, getBackupMnemonic and exportMnemonic return BackupMnemonic;
     * getBackupMnemonic alone takes no arguments.
     */
    suspend fun getAddress(value: String): Result<BackupMnemonic>

    suspend fun restoreWallet(address: String, value: String): Result<BackupMnemonic>

    suspend fun getAssets(address: String): Result<Map<String, *>>

    suspend fun approveToken(address: String, key: String, value: String): Result<Any>

    suspend fun updateMemo(address: String, key: String, value: String): Result<Any>

    suspend fun getTransactionDetail(address: String): Result<Any>

    suspend fun getBackupMnemonic(): Result<BackupMnemonic>

    suspend fun broadcastTransaction(address: String, key: String, value: String): Result<Any>

    suspend fun estimateFee(address: String, key: String, value: String): Result<Any>

    suspend fun signTransaction(address: String, password: PasswordData): Result<Any>

    suspend fun exportMnemonic(address: String, value: String): Result<BackupMnemonic>
}
