/*
 * Configures a request scope: bindType 1 loads balances for the account, any other value loads
 * assets, and the success map's exists flag goes to existsLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import request.RequestScope

class BindRequestBuilder(
    private val bindType: Int,
    private val viewModel: BackupViewModel,
    private val account: String
) : Function1<RequestScope, Unit> {
  override fun invoke(scope: RequestScope) {
    scope.onRequest {
      if (bindType == 1) viewModel.repository.getBalances(account)
      else viewModel.repository.getAssets(account)
    }
    scope.onSuccess<Map<String, *>> {
      // This cast throws if exists is missing or not a Boolean.
      viewModel.existsLiveData.value = it["exists"] as Boolean
    }
  }
}
