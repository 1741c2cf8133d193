/*
 * Decrypts the stored mnemonic with the password on the IO dispatcher and re-imports it, posting
 * an Event to resultLive: a password-error string resource when decryption gives null, or 0 when
 * the re-import succeeds.
 */
package app.chat.vm

import com.bravarex.chat.R
import com.bravarex.chat.vm.BackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import event.Event

class DecryptReImportCoroutine(
	private val viewModel: BackupViewModel,
	private val password: String,
	private val enc: String,
) {
	suspend fun run() {
		viewModel.showLoading(true)
		val mnemonic = withContext(Dispatchers.IO) {
			DecryptMnemonicCoroutine(enc = enc, password = password).run()
		} ?: run {
			viewModel.resultLive.value = Event(R.string.chat_tips_chat_pwd_error)
			viewModel.hideLoading()
			return
		}
		if (viewModel.reImportMnemonic(
				mnemonic,
				password,
				false
			)
		) {
			viewModel.hideLoading()
			viewModel.resultLive.value = Event(0)
		} else {
			// A failed re-import only hides loading and posts no result.
			viewModel.hideLoading()
		}
	}
}
