/*
 * Registers a request that fetches info for gid through the repository with a null first argument;
 * nothing here handles its result.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

/**
 * 请求群信息
 */
class GroupInfoRequestBlock(
    private val viewModel: GroupViewModel,
    private val gid: Long,
) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            viewModel.repository.getGroupInfo(null, gid)
        }
    }
}
