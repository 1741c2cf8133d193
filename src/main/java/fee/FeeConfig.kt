package fee

/** The wallet's transfer fee when none is chosen, in coins. */
object FeeConfig {
    const val DEFAULT_FEE = 0.001
}
