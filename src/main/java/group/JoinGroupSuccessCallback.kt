/*
 * Publishes the success value of a join by assigning it to viewModel.successResult.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class JoinGroupSuccessCallback(
    private val viewModel: GroupViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.successResult.value = p1
    }
}
