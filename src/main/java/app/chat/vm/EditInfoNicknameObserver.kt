/*
 * Observer that copies each emitted nickname into the view model's infoModelLazy.
 */
package app.chat.vm

import com.bravarex.chat.vm.EditInfoViewModel

class EditInfoNicknameObserver(
	private val viewModel: EditInfoViewModel,
) : (String) -> Unit {
	override fun invoke(
		it: String,
	) {
		viewModel.infoModelLazy.value = it
	}
}
