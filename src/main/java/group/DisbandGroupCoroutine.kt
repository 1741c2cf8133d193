/*
 * Runs a group disband as a no-argument suspend function, passing the possibly-null url and gid to
 * the repository.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class DisbandGroupCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.disbandGroup(url, gid)
    }
}
