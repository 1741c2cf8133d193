package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

/**
 * Suspending body handed to RequestScope.request; it returns the repository Result unchanged.
 */
class ChangeJoinTypeCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val joinType: Int
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        return viewModel.repository.changeJoinType(null, gid, joinType)
    }
}
