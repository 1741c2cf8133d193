/*
 * Builds an HD wallet from a space-separated mnemonic through Walletapi, returning null if the
 * library throws.
 */
package app.chat.vm

import walletapi.HDWallet
import walletapi.Walletapi

internal class WalletFromMnemonicCoroutine(
    private val mnemWithSpace: String,
) {
    fun run(): HDWallet? {
        return try {
            Walletapi.newWalletFromMnemonic_v2("BTY", mnemWithSpace)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
