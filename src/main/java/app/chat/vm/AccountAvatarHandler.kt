/*
 * Callback that, when invoked, publishes the avatar path it was built with to the account model's
 * avatar LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.AccountViewModel

class AccountAvatarHandler(
    private val model: AccountViewModel,
    private val path: String,
) : (String) -> Unit {
    override fun invoke(url: String) {
        model.avatarLiveData.value = path
    }
}
