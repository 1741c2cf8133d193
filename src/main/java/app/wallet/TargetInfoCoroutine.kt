/*
 * Looks up contact info for a target id and emits it into a LiveData builder scope.
 */
package app.wallet

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.wallet.ui.WalletViewModel

internal class TargetInfoCoroutine(
    private val targetId: String?,
    private val model: WalletViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        // A null id returns without emitting anything.
        val id = targetId ?: return
        val userInfo = model.contactManager.getUserInfo(id)
        scope.emit(userInfo)
    }
}
