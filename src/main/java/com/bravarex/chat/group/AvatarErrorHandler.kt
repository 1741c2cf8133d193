/*
 * Shows the throwable's message as a toast on the edit-avatar activity and ignores the Uri
 * argument.
 */
package com.bravarex.chat.group

import android.net.Uri
import util.toast

internal class AvatarErrorHandler(
    private val self: EditGroupAvatarActivity
) : Function2<Throwable, Uri?, Unit> {

    override fun invoke(error: Throwable, uri: Uri?) {
        toast(self, error.message.toString())
    }
}
