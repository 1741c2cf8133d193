/*
 * Derives a key from the password and uses it to decrypt the hex-encoded enc back into a mnemonic
 * string; any thrown failure yields null.
 */
package app.chat.vm

import walletapi.Walletapi

class DecryptMnemonicCoroutine(
	private val enc: String,
	private val password: String,
) {
	suspend fun run(): String? {
		val key = try {
			Walletapi.encPasswd(password)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}

		var mnemonic: String? = null
		try {
			mnemonic = Walletapi.byteTostring(Walletapi.seedDecKey(key, Walletapi.hexTobyte(enc)))
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return mnemonic
	}
}
