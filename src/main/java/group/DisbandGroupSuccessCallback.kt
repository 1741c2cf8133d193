/*
 * Publishes the success value of a disband by assigning it to viewModel.kickResult.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class DisbandGroupSuccessCallback(
    private val viewModel: GroupViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.kickResult.value = p1
    }
}
