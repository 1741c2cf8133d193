/*
 * Suspends for delayTime milliseconds, then emits one Unit into the LiveData scope; cancelling
 * during the delay skips the emission.
 */
package app.call.observers

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

class HideStatusDelayEmitter(private val delayTime: Long, private val scope: LiveDataScope<Unit>) {

    suspend operator fun invoke() {
        delay(delayTime)
        scope.emit(Unit)
    }
}
