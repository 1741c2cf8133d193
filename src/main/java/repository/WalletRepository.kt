package repository

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.db.entity.Coin
import result.Result

/** The wallet screens' calls into the open wallet, each giving a Result. */
class WalletRepository(val dataSource: wallet.WalletDataSource) {
    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e)
    }

    /** A page of [coin]'s transfers (type 0 all, 1 received, 2 sent) from [index] on. */
    suspend fun getTransactionList(coin: Coin, type: Int, index: Long): Result<List<Transactions>> =
        call { BWallet.get().getTransactionList(coin, type.toLong(), index, PAGE_SIZE) }

    suspend fun getTransactionById(chain: String, txId: String, symbol: String): Result<Transactions> =
        call { BWallet.get().getTransactionByHash(chain, symbol, txId) }

    /** Sends [amount] of [coin] to [to], signed with the words [password] opens; gives the hash. */
    suspend fun transfer(to: String?, coin: Coin, amount: Double, fee: Double, password: String?, note: String?): Result<String> =
        call { BWallet.get().transfer(coin, to.orEmpty(), amount, fee, note.orEmpty(), password.orEmpty()) }

    companion object {
        const val PAGE_SIZE = 20L
    }
}
