/*
 * Wires an avatar edit into a RequestScope; the success callback gets the local path rather than
 * the uploaded URL, because only path is known here.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class EditAvatarRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val path: String
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(EditAvatarCoroutine(viewModel, gid, path))
        p1.onSuccess(EditAvatarSuccessCallback(viewModel, path))
    }
}
