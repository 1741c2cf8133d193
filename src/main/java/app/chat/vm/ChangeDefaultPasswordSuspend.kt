package app.chat.vm

import com.bravarex.chat.vm.EncryptPasswordViewModel
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import settings.AppSettings

/** Sets the first password: the words kept under the default key are encrypted under [password] instead. */
fun ChangeDefaultPasswordSuspend(model: EncryptPasswordViewModel, password: String): suspend () -> Result<String> = {
    withContext(Dispatchers.IO) {
        val mnemonic = model.getString(AppSettings.DEFAULT_MNEMONIC_KEY)
        if (mnemonic.isNullOrEmpty()) Result.Failure(ApiException(1003)) else {
            model.updatePassword(mnemonic, password)
            Result.Success(model.address ?: "")
        }
    }
}
