/*
 * Shows the error's message as a toast on the avatar activity and ignores the Uri argument.
 */
package com.bravarex.chat.ui

import android.net.Uri
import app.ui.ext.ToastUtils

class AvatarErrorHandler(private val activity: EditAvatarActivity) : (Throwable, Uri?) -> Unit {
    override fun invoke(error: Throwable, uri: Uri?) {
        ToastUtils.show(activity, error.message.toString())
    }
}
