package com.seltavex.architecture.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A plain dialog with a spinning progress bar.
 */
class LoadingDialog(context: Context, cancelable: Boolean) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(cancelable)
    }
}
