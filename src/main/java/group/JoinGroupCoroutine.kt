/*
 * Suspend function that joins gid through the repository and returns its Result; a null inviterId
 * is sent as an empty string.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class JoinGroupCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val inviterId: String?
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.joinGroup(url, gid, inviterId.orEmpty())
    }
}
