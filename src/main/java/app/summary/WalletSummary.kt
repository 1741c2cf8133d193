package app.summary

/** The head of a coin's page: its name, address and balance, its price and its "platform.name" key. */
data class WalletSummary(val name: String?, val address: String?, val balance: String?, val price: String?, val key: String)
