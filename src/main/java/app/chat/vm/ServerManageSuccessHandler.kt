/*
 * On success, fetches the server group list again, then posts the returned id through the model's
 * error LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel

class ServerManageSuccessHandler(
    private val model: ServerManageViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        model.fetchServerGroupList()
        model.errorLiveData.value = id
    }
}
