package com.bravarex.wallet.sdk

/** The SDK's way to the account's words: through the [store] the app set; none set, no password matches. */
object MnemonicManager {
    var store: MnemonicStore? = null

    suspend fun checkPassword(password: String): Boolean = store?.checkPassword(password) ?: false

    suspend fun getMnemonicWords(password: String): String = store?.getMnemonicWords(password).orEmpty()
}
