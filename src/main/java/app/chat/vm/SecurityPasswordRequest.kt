package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import event.Event
import request.RequestScope

/** Exports the words with the password: they go to the verify dialog, a wrong password to its error. */
class SecurityPasswordRequest(
    private val viewModel: SecuritySettingViewModel,
    private val password: String
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest { MnemonicLoadCoroutine(viewModel, password).run() }
        scope.onSuccess(SecurityResultObserver(viewModel))
        scope.onFail { viewModel.serverListLiveData.value = Event(Unit) }
    }
}
