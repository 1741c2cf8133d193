/*
 * When a nickname edit succeeds, writes the name into viewModel.groupNotice, or an empty string if
 * it is null; the success value is ignored.
 */
package group

import com.bravarex.chat.group.GroupViewModel

class EditNicknameSuccessCallback(
    private val viewModel: GroupViewModel,
    private val name: String?
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.groupNotice.value = name ?: ""
    }
}
