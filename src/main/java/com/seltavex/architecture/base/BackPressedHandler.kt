package com.seltavex.architecture.base

/**
 * A fragment that may consume the back press: true when it did.
 */
interface BackPressedHandler {
    fun handleBackPressed(): Boolean
}
