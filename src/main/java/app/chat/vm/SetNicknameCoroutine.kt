package app.chat.vm

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.EditInfoViewModel

class SetNicknameCoroutine(
	private val viewModel: EditInfoViewModel,
	private val nickname: String,
) {
	suspend fun run(): Any? {
		// Sends a single-field update and returns its result to the caller unchanged.
		val result =
			viewModel.delegate.update(listOf(Field("nickname", nickname, 1, "public")))
		return result
	}
}
