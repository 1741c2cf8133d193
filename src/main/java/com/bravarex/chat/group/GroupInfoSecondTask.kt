/*
 * Sets the activity's group switch to 1 through its view model.
 */
package com.bravarex.chat.group

internal class GroupInfoSecondTask(
    private val self: GroupInfoActivity
) : Function0<Unit> {

    override fun invoke() {
        self.viewModel.changeGroupSwitch(self.groupId, 1)
    }
}
