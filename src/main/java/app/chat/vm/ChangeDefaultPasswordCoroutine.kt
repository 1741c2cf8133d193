/*
 * On the IO dispatcher, reads a value from settings and re-saves it under the new password. It
 * then records that value with the current address and device id through the manager.
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import event.Event
import prefs.SystemAccounts
import result.Result

suspend fun ChangeDefaultPasswordCoroutine(
    model: SecuritySettingViewModel,
    password: String
): Result<Event<String>> {
    return withContext(Dispatchers.IO) {
        val mnemonic = model.settings().getString("chat33Cipher-7F67A95639B92CDD52C224DB7202DB07")
        // When nothing is stored, no update or save happens, and the success event carries an
        // empty string.
        if (mnemonic.isNullOrEmpty()) {
            Result.Success(Event(""))
        } else {
            model.settings().updatePassword(mnemonic, password)
            val account = model.address ?: ""
            model.manager.saveAccount(
                account,
                SystemAccounts.deviceId,
                mnemonic
            )

            Result.Success(Event(mnemonic))
        }
    }
}
