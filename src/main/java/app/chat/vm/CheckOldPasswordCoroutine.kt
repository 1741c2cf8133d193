/*
 * Delegates to checkOld with the given password and ignores whatever it returns.
 */
package app.chat.vm

import com.bravarex.chat.vm.EncryptPasswordViewModel

internal suspend fun EncryptPasswordViewModel.checkOldPassword(password : String) {
    (checkOld(password))
}
