package config

import prefs.SystemAccounts

/** The shop's web pages: under the SHOP host the user's settings hold. */
object ShopConfig {
    val baseUrl: String get() = SystemAccounts.shopUrl
}
