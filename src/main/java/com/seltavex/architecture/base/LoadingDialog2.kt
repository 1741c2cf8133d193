package com.seltavex.architecture.base

/**
 * A screen that shows and hides a loading dialog.
 */
interface LoadingDialog2 {
    fun loading(cancelable: Boolean)

    fun dismiss()
}
