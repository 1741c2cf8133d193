/*
 * Observer that forwards each Event unchanged to the view model's error LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import event.Event

class SecurityResultObserver(
	private val viewModel: SecuritySettingViewModel,
) : (Event<String>) -> Unit {
	override fun invoke(
		it: Event<String>,
	) {
		viewModel.errorLiveData().value = it
	}
}
