/*
 * Failure callback that sets the password LiveData to null for any Throwable, so observers receive
 * null instead of a result.
 */
package app.chat.vm

import com.bravarex.chat.vm.EncryptPasswordViewModel

class EncryptPasswordErrorHandler(
    private val model: EncryptPasswordViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.passwordLiveData.value = null
    }
}
