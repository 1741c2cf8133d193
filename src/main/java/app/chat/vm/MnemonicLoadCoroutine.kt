/*
 * Moves the password check and mnemonic load of MnemonicLoadInnerCoroutine onto the IO dispatcher
 * and returns its Result unchanged.
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MnemonicLoadCoroutine(
	private val viewModel: SecuritySettingViewModel,
	private val password: String,
) {
	suspend fun run(): result.Result<event.Event<String>> {
		return withContext(Dispatchers.IO) {
			MnemonicLoadInnerCoroutine(viewModel, password).run()
		}
	}
}
