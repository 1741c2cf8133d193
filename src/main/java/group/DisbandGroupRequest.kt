/*
 * Wires a disband into a RequestScope: DisbandGroupCoroutine makes the repository call, and
 * DisbandGroupSuccessCallback handles the success value.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class DisbandGroupRequest(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(DisbandGroupCoroutine(viewModel, url, gid))
        p1.onSuccess(DisbandGroupSuccessCallback(viewModel))
    }
}
