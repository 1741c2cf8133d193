package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

/**
 * Removes the given users from group gid; an empty list is forwarded without checks.
 */
class RemoveMembersCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val users: List<String>
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        return viewModel.repository.removeMembers(url, gid, users)
    }
}
