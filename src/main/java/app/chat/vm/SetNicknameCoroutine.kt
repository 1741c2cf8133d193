/*
 * Uploads the nickname as a single field through the repository and, only when that succeeds,
 * updates the cached profile through the delegate; the upload Result is returned unchanged either
 * way.
 */
package app.chat.vm

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.EditInfoViewModel
import result.Result

class SetNicknameCoroutine(
	private val viewModel: EditInfoViewModel,
	private val nickname: String,
) {
	suspend fun run(): Result<String> {
		val result =
			viewModel.repository.uploadFields(listOf(Field("nickname", nickname)))
		// Written on the chain: the profile keeps it.
		if (result is Result.Success) viewModel.delegate.updateInfo { nickname = this@SetNicknameCoroutine.nickname }
		return result
	}
}
