/*
 * Publishes the password-change event unchanged to resultLiveData, where an empty string means
 * nothing was stored.
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import event.Event

class PasswordResultHandler(private val model: SecuritySettingViewModel) : (Event<String>) -> Unit {

    override fun invoke(event: Event<String>) {
        model.resultLiveData.value = event
    }
}
