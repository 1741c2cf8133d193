/*
 * Backs the wallet SDK's MnemonicStore with the wallet preferences, fetched from the injector's
 * component on every call.
 */
package app.wallet.adapter

import com.bravarex.chat.wallet.di.WalletInjector
import com.bravarex.wallet.sdk.MnemonicStore
import walletapi.Walletapi

class WalletStoreAdapter(private val injector: WalletInjector) : MnemonicStore {

    override fun hasPassword(): Boolean {
        return injector.component.walletPreferences().hasPassword()
    }

    override suspend fun checkPassword(password: String): Boolean {
        val passwordHash = injector.component.walletPreferences().passwordHash
        // Any exception while checking the hash counts as a wrong password.
        try {
            return Walletapi.checkPasswd(password, passwordHash)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override suspend fun getMnemonicWords(password: String): String? {
        // A missing mnemonic comes back as an empty string, never as null.
        return injector.component.walletPreferences().getMnemonic(password) ?: ""
    }

    override suspend fun saveMnemonicWords(password: String, mnemonicWords: String): Boolean {
        // Success means saveMnemonic returned a non-empty value.
        return injector.component.walletPreferences().saveMnemonic(password, mnemonicWords).isNullOrEmpty().not()
    }
}
