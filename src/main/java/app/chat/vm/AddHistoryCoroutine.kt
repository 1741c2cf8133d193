package app.chat.vm

import entity.ChatEntity
import com.bravarex.chat.vm.ChooseServerViewModel

/**
 * Shows loading first, then either updates the stored row or inserts a new one.
 */
internal suspend fun ChooseServerViewModel.addHistory(id: Int, name: String, address: String, type: Int) {
    showLoading(true)
    // an id of -1 marks a server that is not stored yet
    if (id != -1) {
        database.groupDao().updateServer(id, name, address)
    } else {
        val entity = ChatEntity(0, name, address, type, 1)
        database.groupDao().insertServer(entity)
    }
    hideLoading()
    // Observers are notified only after the database write finishes and loading is hidden.
    refreshEventLiveData.value = Unit
}
