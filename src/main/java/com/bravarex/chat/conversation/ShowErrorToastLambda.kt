/*
 * Error callback that shows the throwable's message as a toast; the Uri argument is ignored.
 */
package com.bravarex.chat.conversation

import android.net.Uri
import app.ui.ext.ToastUtils

internal class ShowErrorToastLambda(private val activity: ChatActivity) : Function2<Throwable, Uri?, Unit> {
    override fun invoke(e: Throwable, uri: Uri?) {
        ToastUtils.show(activity, e.message.toString())
    }
}
