/*
 * Wires an owner change into a RequestScope: ChangeOwnerCoroutine makes the repository call, and
 * ChangeOwnerSuccessCallback receives the success value.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class ChangeOwnerRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val address: String?
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(ChangeOwnerCoroutine(viewModel, gid, address))
        p1.onSuccess(ChangeOwnerSuccessCallback(viewModel))
    }
}
