/*
 * Configures a request scope that checks a password against loginInfo on the IO dispatcher,
 * posting Event(true) to stateLiveData on a match and Event(Unit) to serverListLiveData on
 * failure.
 */
package app.chat.vm

import exception.ApiException
import com.bravarex.chat.vm.SecuritySettingViewModel
import kotlinx.coroutines.withContext
import request.RequestScope
import event.Event
import kotlinx.coroutines.Dispatchers
import result.Result

class PasswordCheckRequestBuilder(
    private val viewModel: SecuritySettingViewModel,
    private val password: String
) : Function1<RequestScope, Unit> {
  override fun invoke(scope: RequestScope) {
    scope.onRequest {
      withContext(Dispatchers.IO) {
        // A mismatch is returned as a Failure with ApiException(-1) rather than as a Success
        // carrying false.
        if (viewModel.loginInfo.checkPassword(password)) Result.Success(Event(true)) else Result.Failure(
            ApiException(-1))
      }
    }
    scope.onSuccess<Event<Boolean>> { viewModel.stateLiveData.value = it }
    scope.onFail { viewModel.serverListLiveData.value = Event(Unit) }
  }
}
