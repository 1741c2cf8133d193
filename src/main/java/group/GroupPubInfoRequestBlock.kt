/*
 * Registers a request that loads public info for gid from a possibly null url through the
 * repository, then on success publishes the Transaction2 result to memberInfo.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import app.chat.target.Transaction2
import request.RequestScope

class GroupPubInfoRequestBlock(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            viewModel.repository.getGroupPubInfo(url, gid)
        }
        scope.onSuccess<Transaction2> {
            viewModel.memberInfo.value = it
        }
    }
}
