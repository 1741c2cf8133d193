/*
 * Wires a nickname edit into a RequestScope and passes the same possibly-null name to both the
 * coroutine and the success callback.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class EditNicknameRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val name: String?
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(EditNicknameCoroutine(viewModel, gid, name))
        p1.onSuccess(EditNicknameSuccessCallback(viewModel, name))
    }
}
