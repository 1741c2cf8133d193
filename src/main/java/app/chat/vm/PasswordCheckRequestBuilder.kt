package app.chat.vm

import exception.ApiException
import com.bravarex.chat.vm.SecuritySettingViewModel
import kotlinx.coroutines.withContext
import request.RequestScope
import response.Event
import result.Result

class PasswordCheckRequestBuilder(
    private val viewModel: SecuritySettingViewModel,
    private val password: String
) : Function1<RequestScope, Unit> {
  override fun invoke(scope: RequestScope) {
    scope.onRequest {
      withContext(ed.k0.b) {
        // A wrong password becomes a Failure with code -1, so onFail runs instead of onSuccess.
        if (viewModel.passwordChecker().check(password)) Result.Success(Event(true)) else Result.Failure(
            ApiException(-1))
      }
    }
    scope.onSuccess { viewModel.stateLiveData.value = it }
    scope.onFail { viewModel.serverListLiveData.value = Event(Unit) }
  }
}
