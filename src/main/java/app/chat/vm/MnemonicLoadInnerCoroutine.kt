/*
 * Checks the password against the login info, returning Success with the mnemonic, or an empty
 * string if there is none, else a Failure carrying ApiException(-1).
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import exception.ApiException
import event.Event
import result.Result

class MnemonicLoadInnerCoroutine(
	private val viewModel: SecuritySettingViewModel,
	private val password: String,
) {
	fun run(): Result<Event<String>> {
		return if (viewModel.loginInfo.checkPassword(password)) {
			Result.Success(
				Event(viewModel.getMnemonic(password) ?: "")
			)
		} else {
			Result.Failure(ApiException(-1))
		}
	}
}
