/*
 * Sets the activity's group join type to 0 through its view model.
 */
package com.bravarex.chat.group

internal class GroupInfoThirdTask(
    private val self: GroupInfoActivity
) : Function0<Unit> {

    override fun invoke() {
        self.viewModel.changeGroupJoinType(self.groupId, 0)
    }
}
