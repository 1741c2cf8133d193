/*
 * Publishes the success value of a member removal by assigning it to viewModel.muteResult.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class RemoveMembersSuccessCallback(
    private val viewModel: GroupViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.muteResult.value = p1
    }
}
