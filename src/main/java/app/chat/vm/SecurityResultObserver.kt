package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import model.Event

class SecurityResultObserver(
	private val viewModel: SecuritySettingViewModel,
) : (Event<*>) -> Unit {
	override fun invoke(
		it: Event<*>,
	) {
		// Events are forwarded unchanged, and the value is set directly, so this must run on the
		// main thread.
		viewModel.errorLiveData().value = it
	}
}
