package app.chat.vm

import app.repository.ModifyServerGroupLambda
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel
import entity.ChatEntity
import result.Result

/**
 * Adds a server group: records the address in server history, then sends one type 1 entry (no id
 * yet) through repository.transaction, as EditServerGroupAction does for an edit.
 */
internal suspend fun CreateServerGroupSuspend(model: ServerManageViewModel, name: String, address: String): Result<String> {
    model.database.groupDao().insertServer(ChatEntity(0, name, address, 1, 1))
    return model.repository.transaction(ModifyServerGroupLambda(model.repository, listOf(ServerGroupInfo("", 1, name, address))))
}
