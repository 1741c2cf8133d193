/*
 * Callback with no arguments that calls dismiss on the edit-avatar activity.
 */
package com.bravarex.chat.group

internal class EditGroupAvatarDismissAction(
    private val self: EditGroupAvatarActivity
) : Function0<Unit> {

    override fun invoke() {
        self.dismiss()
    }
}
