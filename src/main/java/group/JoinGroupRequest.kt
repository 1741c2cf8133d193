/*
 * Wires a group join into a RequestScope: JoinGroupCoroutine receives url, gid and inviterId, and
 * JoinGroupSuccessCallback handles the success value. A null inviterId is passed on as it is.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class JoinGroupRequest(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val inviterId: String?
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(JoinGroupCoroutine(viewModel, url, gid, inviterId))
        p1.onSuccess(JoinGroupSuccessCallback(viewModel))
    }
}
