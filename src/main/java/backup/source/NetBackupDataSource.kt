/*
 * Implements WalletApi by turning each method into one BackupService call wrapped in request,
 * which yields a Result. Most methods come in pairs that send the same body, keyed by phone in the
 * first and by email in the second. The remaining three edit a mnemonic or retrieve an address.
 * The method names do not say which endpoint is used, so the bodies must be read.
 */
package backup.source

import api.BackupService
import app.transaction.source.WalletApi
import com.bravarex.chat.core.data.bean.BackupMnemonic
import request.RequestHelper.request
import result.Result
import wallet.PasswordData

/**
 * WalletApi over the backup service. Calls come in phone/email pairs; the signed-in address goes with each
 * request in the Signature header.
 */
class NetBackupDataSource(private val service: BackupService) : WalletApi {
    /**
     * Body for binding and verifying: key is "phone" or "email" and holds the account, while the
     * callers' key and value go in as code and address. For example code("a", "phone", "123", "x")
     * gives {phone=a, code=123, address=x}.
     */
    private fun code(account: String, key: String, code: String, extra: String) =
        mapOf(key to account, "code" to code, "address" to extra)

    override suspend fun getBalances(address: String): Result<Map<String, *>> = request { service.phoneQuery(mapOf("phone" to address)) }

    override suspend fun getAssets(address: String): Result<Map<String, *>> = request { service.emailQuery(mapOf("email" to address)) }

    /**
     * codeType is the PasswordData constant's name in lower case.
     */
    override suspend fun signMessage(address: String, password: PasswordData): Result<Any> =
        request { service.phoneSend(mapOf("phone" to address, "codeType" to password.name.lowercase())) }

    override suspend fun signTransaction(address: String, password: PasswordData): Result<Any> =
        request { service.emailSend(mapOf("email" to address, "codeType" to password.name.lowercase())) }

    override suspend fun sendTransaction(address: String, key: String, value: String): Result<Any> =
        request { service.phoneBinding(code(address, "phone", key, value)) }

    override suspend fun bindAddress(address: String, key: String, value: String): Result<Any> =
        request { service.emailBinding(code(address, "email", key, value)) }

    /**
     * estimateFee and updateMemo send the same phoneVerify body; approveToken and
     * broadcastTransaction send the same emailVerify body.
     */
    override suspend fun estimateFee(address: String, key: String, value: String): Result<Any> =
        request { service.phoneVerify(code(address, "phone", key, value)) }

    override suspend fun approveToken(address: String, key: String, value: String): Result<Any> =
        request { service.emailVerify(code(address, "email", key, value)) }

    override suspend fun updateMemo(address: String, key: String, value: String): Result<Any> =
        request { service.phoneVerify(code(address, "phone", key, value)) }

    override suspend fun broadcastTransaction(address: String, key: String, value: String): Result<Any> =
        request { service.emailVerify(code(address, "email", key, value)) }

    override suspend fun restoreWallet(address: String, value: String): Result<BackupMnemonic> =
        request { service.phoneExport(mapOf("phone" to address, "code" to value)) }

    override suspend fun exportMnemonic(address: String, value: String): Result<BackupMnemonic> =
        request { service.emailExport(mapOf("email" to address, "code" to value)) }

    /**
     * The address argument is sent as the mnemonic field.
     */
    override suspend fun getTransactionDetail(address: String): Result<Any> =
        request { service.editMnemonic(mapOf("mnemonic" to address)) }

    override suspend fun getAddress(value: String): Result<BackupMnemonic> =
        request { service.addressRetrieve(mapOf("query" to value)) }

    /**
     * This uses the same endpoint as getAddress, with an empty body instead of a query.
     */
    override suspend fun getBackupMnemonic(): Result<BackupMnemonic> = request { service.addressRetrieve(emptyMap()) }
}
