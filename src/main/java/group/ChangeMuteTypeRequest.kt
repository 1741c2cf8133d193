/*
 * Given a RequestScope, registers a ChangeMuteTypeCoroutine with the same arguments; like the
 * join-type request, and unlike most sibling requests, it adds no success callback.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class ChangeMuteTypeRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val muteType: Int
) : (RequestScope) -> Unit {
    override fun invoke(p1: RequestScope) {
        p1.request(ChangeMuteTypeCoroutine(viewModel, gid, muteType))
    }
}
