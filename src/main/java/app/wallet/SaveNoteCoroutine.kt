/*
 * Stores a note keyed by a transaction hash through the view model's message DAO; invoke suspends,
 * so it runs inside a coroutine.
 */
package app.wallet

import com.bravarex.chat.wallet.ui.WalletViewModel
import entity.LocalNote

internal class SaveNoteCoroutine(
    private val model: WalletViewModel,
    private val hash: String,
    private val note: String
) {
    suspend operator fun invoke() {
        model.database.messageDao().insertNote(LocalNote(hash, note))
    }
}
