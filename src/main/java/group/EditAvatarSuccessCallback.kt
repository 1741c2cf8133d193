/*
 * When an avatar edit succeeds, ignores the success value and writes the local path into
 * viewModel.groupName.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class EditAvatarSuccessCallback(
    private val viewModel: GroupViewModel,
    private val path: String
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.groupName.value = path
    }
}
