/*
 * Handles a successful bind by passing UpdateBindInfoLambda to model.updateInfo and saving the
 * account with the model's address (empty when null) in settingsManager. It then publishes the
 * account through bindAccountLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel

class BindAccountSuccessLambda(private val model: BackupViewModel,
                               private val account: String,
                               private val bindType: Int) : (Any) -> Unit {
    override fun invoke(response: Any) {
        model.updateInfo(UpdateBindInfoLambda(bindType, account))
        model.settingsManager.bind(account, model.address.orEmpty())
        model.bindAccountLiveData.value = account
    }
}
