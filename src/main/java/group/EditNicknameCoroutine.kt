/*
 * Sends a new in-group nickname to the repository and returns its Result; a null name is sent as
 * an empty string.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class EditNicknameCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val name: String?
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.editNicknameInGroup(null, gid, name ?: "")

    }
}
