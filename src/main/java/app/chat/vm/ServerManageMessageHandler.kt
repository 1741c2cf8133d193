/*
 * Calls connection.closeAll, then publishes the received message to statusLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel

internal class ServerManageMessageHandler(private val model: ServerManageViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        model.connection.closeAll()
        model.statusLiveData.value = message
    }
}
