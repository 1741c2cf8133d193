/*
 * Returns a Failure result wrapping an ApiException whose message says NFT is not yet supported.
 */
package app.wallet

import exception.ApiException
import result.Result
import com.bravarex.wallet.sdk.db.entity.Coin

class NftUnsupportedCoroutine {
    suspend operator fun invoke(): Result<List<Coin>> {
        return Result.Failure(ApiException("正在开发中，暂不支持NFT"))
    }
}
