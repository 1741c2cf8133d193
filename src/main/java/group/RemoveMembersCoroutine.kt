/*
 * Removes the listed users from a group through the repository as a no-argument suspend function
 * and returns its Result unchanged. The list is passed as given, even when it is empty.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class RemoveMembersCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val users: List<String>
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.removeMembers(url, gid, users)
    }
}
