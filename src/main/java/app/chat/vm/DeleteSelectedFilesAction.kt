package app.chat.vm

import com.bravarex.chat.vm.ChatFileViewModel
import prefs.DatabaseProvider

class DeleteSelectedFilesAction(
    private val model: ChatFileViewModel,
) {
    suspend operator fun invoke() {
        model.showLoading(true)
        model.selectedFiles.forEach {
            DatabaseProvider.getDatabase().messageDao().deleteMessageWithFocus(it.chatId, it.logId, it.messageType)
        }
        // Posts a copy, so later changes to the selection leave the posted list unchanged.
        model.mediaLiveData.value = ArrayList(model.selectedFiles)
        model.hideLoading()
    }
}
