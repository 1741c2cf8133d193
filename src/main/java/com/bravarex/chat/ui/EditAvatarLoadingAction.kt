/*
 * A no-argument callback that turns on the avatar activity's loading state each time it is
 * invoked.
 */
package com.bravarex.chat.ui

class EditAvatarLoadingAction(private val activity: EditAvatarActivity) : () -> Unit {
    override fun invoke() {
        activity.loading(true)
    }
}
