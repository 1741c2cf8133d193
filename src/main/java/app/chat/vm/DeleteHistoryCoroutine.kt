/*
 * Removes a stored server by id while loading is shown, then fires clearEventLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel

internal suspend fun ChooseServerViewModel.deleteHistory(id : Int) {
    showLoading(true)
    database.groupDao().deleteServer(id)
    hideLoading()
    clearEventLiveData.value = Unit
}
