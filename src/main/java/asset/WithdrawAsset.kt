package asset

/** An asset held in the red-packet contract that can be taken back to the wallet. */
class WithdrawAsset(val coinId: String)
