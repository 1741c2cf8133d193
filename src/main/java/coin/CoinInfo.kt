package coin

/**
 * A coin as the asset screens key it: [key] is the chain, or "user.p.<platform>" for a parallel chain.
 */
class CoinInfo(
    val nickname: String?,
    val key: String,
    val isCoin: Boolean,
    val name: String,
    val balance: String,
    val precision: Int,
) {
    /** The amount to withdraw: the whole balance. */
    fun amount() = balance
}
