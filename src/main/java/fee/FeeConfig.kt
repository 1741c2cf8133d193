package fee

/** The wallet's fees. */
object FeeConfig {
    /** The fee of a transfer when none is chosen, in coins: the node's fee (0.001 BTY). */
    const val DEFAULT_FEE = 0.001
}
