package com.bravarex.chat.ui

import android.net.Uri
import util.ToastUtils

class AvatarErrorHandler(private val activity: EditAvatarActivity) : (Throwable, Uri?) -> Unit {
    override fun invoke(error: Throwable, uri: Uri?) {
        // Shows the error as a toast. A null message appears as "null", and the Uri is ignored.
        ToastUtils.showText(activity, error.message.toString())
    }
}
