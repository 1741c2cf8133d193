/*
 * Wires member removal into a RequestScope: RemoveMembersCoroutine gets url, gid and users, and
 * RemoveMembersSuccessCallback handles the success value.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class RemoveMembersRequest(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val users: List<String>
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(RemoveMembersCoroutine(viewModel, url, gid, users))
        p1.onSuccess(RemoveMembersSuccessCallback(viewModel))
    }
}
