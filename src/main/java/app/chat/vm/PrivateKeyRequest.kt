package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import event.Event
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.RequestScope
import result.Result

/** Exports the private key with the password: it goes to the verify dialog, a wrong password to its error. */
class PrivateKeyRequest(
    private val viewModel: SecuritySettingViewModel,
    private val password: String
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            withContext(Dispatchers.IO) {
                if (viewModel.loginInfo.checkPassword(password)) Result.Success(Event(viewModel.loginInfo.keyPair.privateKey))
                else Result.Failure(ApiException(-1))
            }
        }
        scope.onSuccess<Event<String>> { viewModel.loadingLiveData.value = it }
        scope.onFail { viewModel.serverListLiveData.value = Event(Unit) }
    }
}
