/*
 * Deletes the message behind each selected file from the local recent-session store, then
 * publishes the selection to the media LiveData, with loading shown before and hidden after.
 */
package app.chat.vm

import com.bravarex.chat.vm.ChatFileViewModel
import prefs.DatabaseProvider
import app.chat.data.MessageUtils

class DeleteSelectedFilesAction(
    private val model: ChatFileViewModel,
) {
    suspend operator fun invoke() {
        model.showLoading(true)
        model.selectedFiles.forEach {
            DatabaseProvider.getDatabase().recentSessionDao().deleteMessage(MessageUtils.getTargetId(it), it.channelType, it.msgId, it.logId)
        }
        // A new ArrayList copy, so what observers receive is separate from the model's selection
        // collection.
        model.mediaLiveData.value = ArrayList(model.selectedFiles)
        model.hideLoading()
    }
}
