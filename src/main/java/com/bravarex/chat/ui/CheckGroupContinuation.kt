/*
 * Suspends on the view model's group check with a null argument and returns its result as it is.
 */
package com.bravarex.chat.ui

suspend fun CheckGroupContinuation(model: ForwardSelectFragment.ForwardSelectViewModel): Any? {
    return model.checkGroup(null)
}
