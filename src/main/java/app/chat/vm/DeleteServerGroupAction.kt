/*
 * Builds one ServerGroupInfo that carries only the given id, with type 2 and a blank name and
 * address, and submits it as a ModifyServerGroupLambda transaction on the model's repository.
 */
package app.chat.vm

import app.repository.ModifyServerGroupLambda
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel
import result.Result

class DeleteServerGroupAction(
    private val model: ServerManageViewModel,
    private val id: String,
) {
    /**
     * The repository's Result is returned unchanged, so callers see its success value or failure
     * directly.
     */
    suspend operator fun invoke(): Result<String> {
        val repository = model.repository
        // The same repository both runs the transaction and is the target the lambda is built
        // with.
        return repository.transaction(
            ModifyServerGroupLambda(
                repository = repository,
                groupInfo = listOf(
                    ServerGroupInfo(
                        id = id,
                        type = 2,
                        name = "",
                        address = ""
                    )
                )
            )
        )
    }
}
