package com.bravarex.wallet.sdk

/** Where the account's words are kept, under its password; the app hands one to [MnemonicManager]. */
interface MnemonicStore {
    fun hasPassword(): Boolean

    suspend fun checkPassword(password: String): Boolean

    suspend fun getMnemonicWords(password: String): String?

    suspend fun saveMnemonicWords(password: String, mnemonicWords: String): Boolean
}
