package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope for background work that outlives any screen: IO threads, one failure not
 * cancelling the rest.
 */
object IoDispatcher : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    val scope: CoroutineScope get() = this
}
