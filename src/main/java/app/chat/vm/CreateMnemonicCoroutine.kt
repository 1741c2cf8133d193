/*
 * Creates a mnemonic, derives an HD wallet from it on the IO dispatcher, imports that wallet's
 * index-0 public and private keys, hex-encoded, into the view model, and then posts the account,
 * code and login type to the login LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import app.ui.ext.toHexString as encodeHex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import netutils.AppUtils
import walletapi.Walletapi

class CreateMnemonicCoroutine(
	private val viewModel: BackupViewModel,
	private val account: String,
	private val code: String,
	private val loginType: Int,
) {
	suspend fun run() {
		try {
			viewModel.showLoading(true)
			val mnemonic: String? = try {
				Walletapi.newMnemonicString(1, 160)
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
			val keyMeta = AppUtils.formatMnemonic(mnemonic)
			val wallet = withContext(Dispatchers.IO) {
				WalletFromMnemonicCoroutine(keyMeta).run()
			}
			// With no wallet, no keys are imported and no login is posted; an error string goes to
			// coroutineScope instead.
			if (wallet != null) {
				val keyPublic = wallet!!.newKeyPub(0).encodeHex()
				val keyPrivate = wallet!!.newKeyPriv(0).encodeHex()
				viewModel.importWallet(keyPublic, keyPrivate, keyMeta)
				viewModel.loginLiveData().value = Triple(
					account,
					code,
					loginType
				)
			} else {
				// Loading is hidden before the error is shown, and once more on exit
				viewModel.hideLoading()
				viewModel.coroutineScope.value = "私钥创建失败"
			}
		} finally {
			// Runs on success, failure or exception, pairing with the showLoading call at the
			// start.
			viewModel.hideLoading()
		}
	}
}
