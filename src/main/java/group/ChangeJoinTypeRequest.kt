/*
 * Given a RequestScope, registers a ChangeJoinTypeCoroutine with the same view model, gid and
 * joinType, and adds no success callback.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class ChangeJoinTypeRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val joinType: Int
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(ChangeJoinTypeCoroutine(viewModel, gid, joinType))
    }
}
