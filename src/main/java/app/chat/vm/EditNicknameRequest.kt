package app.chat.vm

import com.bravarex.chat.vm.EditInfoViewModel
import request.RequestScope

/** Writes the nickname [name]; once written, EditInfoNicknameObserver reports it. */
class EditNicknameRequest(private val viewModel: EditInfoViewModel, private val name: String) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.request { SetNicknameCoroutine(viewModel, name).run() }
        scope.onSuccess(EditInfoNicknameObserver(viewModel))
    }
}
