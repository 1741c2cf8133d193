/*
 * Edits a server group. A local server row is inserted first, then a modify transaction carrying
 * the group's id, name and address is sent, and its Result is returned to the caller.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import app.repository.ModifyServerGroupLambda
import entity.ChatEntity
import result.Result

internal class EditServerGroupAction(
    private val viewModel: ServerManageViewModel,
    private val name: String,
    private val address: String,
    private val id: String
) {
    suspend operator fun invoke(): Result<String> {
        // The insert completes before the transaction starts and is not undone whatever the
        // transaction's outcome.
        viewModel.database.groupDao()
            .insertServer(ChatEntity(0, name, address, 1, 1))
        var txResult = viewModel.repository.transaction(
            ModifyServerGroupLambda(
                viewModel.repository, listOf(
                    ServerGroupInfo(id, 3, name, address)
                )
            )
        )
        return txResult
    }
}
