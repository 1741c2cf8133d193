/*
 * Success callback that publishes the returned string to the password LiveData, the field the
 * error handler sets to null.
 */
package app.chat.vm

import com.bravarex.chat.vm.EncryptPasswordViewModel

class EncryptPasswordSuccessHandler(
    private val model: EncryptPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(account: String) {
        model.passwordLiveData.value = account
    }
}
