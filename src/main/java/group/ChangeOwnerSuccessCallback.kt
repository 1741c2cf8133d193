/*
 * When an owner change succeeds, stores the success value in the view model's noDisturbResult
 * holder.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class ChangeOwnerSuccessCallback(
    private val viewModel: GroupViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.noDisturbResult.value = p1
    }
}
