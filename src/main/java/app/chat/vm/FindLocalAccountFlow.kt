package app.chat.vm

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.vm.EncryptPasswordViewModel

internal suspend fun EncryptPasswordViewModel.findLocalAccount(scope: LiveDataScope<String?>, account: String, accountType: Int) {
    // Emits the stored account's name, or null when nothing matches.
    settingsManager.findAccount(account, accountType)?.let {
        scope.emit(it.address)
    } ?: scope.emit(null)
}
