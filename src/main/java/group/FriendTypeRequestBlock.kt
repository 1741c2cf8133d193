/*
 * Registers a request that changes the friend type of gid through the group repository, passing
 * null as the first argument, with no success handler.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class FriendTypeRequestBlock(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val friendType: Int
) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            viewModel.repository.changeFriendType(null, gid, friendType)
        }
    }
}
