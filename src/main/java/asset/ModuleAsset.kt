package asset

/** An asset of the wallet as another module lists it: its display name, symbol, whether it is the chain's own coin, name, balance and precision. */
data class ModuleAsset(val nickname: String?, val symbol: String?, val isMain: Boolean, val name: String, val balance: String, val precision: Int)
