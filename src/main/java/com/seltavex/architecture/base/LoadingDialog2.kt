package com.seltavex.architecture.base

import state.LoadingState

/**
 * A screen that shows and hides a loading dialog.
 */
interface LoadingDialog2 {
    fun loading(cancelable: Boolean)

    fun dismiss()

    /** Shows or hides the loading dialog as a view model's loading [state] says. */
    fun setupLoading(state: LoadingState) {
        if (state.isLoading) loading(state.cancelable) else dismiss()
    }
}
