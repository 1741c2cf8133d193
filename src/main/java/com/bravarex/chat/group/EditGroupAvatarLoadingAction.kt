/*
 * Callable that switches the given activity into its loading state.
 */
package com.bravarex.chat.group

internal class EditGroupAvatarLoadingAction(
    private val activity: EditGroupAvatarActivity
) : () -> Unit {

    override fun invoke() {
        activity.loading(true)
    }
}
