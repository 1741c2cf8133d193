/*
 * Packages a join-type change as a no-argument suspend function that passes gid and joinType
 * straight to the group repository and returns its Result.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class ChangeJoinTypeCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val joinType: Int
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.changeJoinType(null, gid, joinType)
    }
}
