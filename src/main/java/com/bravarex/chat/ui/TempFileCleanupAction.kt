/*
 * A callback that first deletes the activity's temporary file and then calls dismiss on it.
 */
package com.bravarex.chat.ui

class TempFileCleanupAction(private val activity: EditAvatarActivity) : () -> Unit {
    override fun invoke() {
        activity.deleteTempFile()
        activity.dismiss()
    }
}
