package app.transaction.source

import app.chat.target.GroupMemberInfo
import app.chat.target.MultisigInfo
import app.chat.target.MultisigTx2
import result.Result
import entity.GroupUserEntity

/**
 * Every call returns a Result. Most calls identify their target by a group or address string plus
 * a Long id.
 */
interface TransactionApi {
    suspend fun listRecords(groupId: String, account: Long): Result<List<GroupUserEntity>>

    suspend fun getAssetDetail(groupId:String,id:Long,currency:String): Result<GroupUserEntity>

    suspend fun refreshState(gid:String,id:Long): Result<Any>

    /**
     * Has the same inputs and MultisigTx2 result as getLatestTransaction, so keep the two aligned
     * when either changes.
     */
    suspend fun queryTxGroup(gid:String, id:Long): Result<MultisigTx2>

    suspend fun setPriority(priority:String, id:Long, nameSpace:String, level:Int):Result<Any>

    suspend fun batchSend(addr:String, id:Long, targets:List<String>):Result<Any>

    suspend fun getWalletInfo(addr:String):Result<MultisigTx2.Detail>

    suspend fun pageTransactions(addr:String, id:Long, page:Int):Result<Any>

    suspend fun updateSetting(hash:String, id:Long, nameSpace: String):Result<Any>

    suspend fun buildTransaction(hash:String, nonce:Long, time:Long, members:List<String>):Result<GroupMemberInfo.TxBuildInfo>

    suspend fun getLatestTransaction(gid:String,id:Long): Result<MultisigTx2>

    suspend fun signData(addr:String, id:Long, signature:String):Result<Any>

    suspend fun setStatus(addr: String, id:Long, status:Int):Result<Any>

    suspend fun splitOutputs(data:String, id:Long, outputs:List<String>):Result<MultisigInfo>

    suspend fun verifyPassword(gid:String,id:Long,password:String): Result<Any>

    suspend fun cancelTransaction(name: String, id:Long, type:Int): Result<Any>

    suspend fun createMultisig(addr:String, namespace:String, data: List<String>): Result<MultisigTx2>

    suspend fun setNickname(gid:String, id:Long, name: String): Result<Any>

    /**
     * Unlike WalletApi.updateMemo, this one takes a Long id and an extra string after the message.
     */
    suspend fun updateMemo(hash:String, id:Long, message:String, extra:String): Result<Any>

    suspend fun markRead(groupId: String, position: Long): Result<Any>
}
