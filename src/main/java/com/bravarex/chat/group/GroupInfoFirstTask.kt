/*
 * Sets the activity's group switch to 0 through its view model.
 */
package com.bravarex.chat.group

internal class GroupInfoFirstTask(
    private val self: GroupInfoActivity
) : Function0<Unit> {

    override fun invoke() {
        self.viewModel.changeGroupSwitch(self.groupId, 0)
    }
}
