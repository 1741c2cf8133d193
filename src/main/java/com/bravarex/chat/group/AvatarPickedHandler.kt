/*
 * Passes the picked file's absolute path to the view model to update this activity's group avatar.
 */
package com.bravarex.chat.group

import java.io.File

internal class AvatarPickedHandler(
    private val self: EditGroupAvatarActivity
) : Function1<File, Unit> {

    override fun invoke(file: File) {
        self.viewModel.updateGroupAvatar(self.groupId, file.absolutePath)
    }
}
