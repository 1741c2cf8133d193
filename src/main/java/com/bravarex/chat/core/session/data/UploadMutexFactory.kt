/*
 * Creates a new coroutine Mutex on each call, usable as a lazy initializer.
 */
package com.bravarex.chat.core.session.data

import kotlinx.coroutines.sync.Mutex

object UploadMutexFactory: () -> Mutex {
    override fun invoke(): Mutex = Mutex()

}
