/*
 * Leaves a group by calling the repository's exitGroup with url and gid. Unlike its siblings, it
 * takes a CoroutineScope argument and is typed to return Result<Any?>.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

class ExitGroupCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(p1: CoroutineScope): Result<Any?> {
        return viewModel.repository.exitGroup(url, gid)
    }
}
