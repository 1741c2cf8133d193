/*
 * ViewModel that is itself a CoroutineScope backed by viewModelScope, so coroutines launched on it
 * are cancelled when the ViewModel is cleared.
 */
package com.seltavex.architecture.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class LifecycleViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

}
