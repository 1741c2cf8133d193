/*
 * Keeps at most one Koin container at a time. start stores the container of the given
 * KoinApplication and throws if one is already held. get returns it, or throws if none is held.
 * stop closes it and clears the slot, so start can run again.
 */
package app.holder

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

internal class ApplicationHolderImpl : ApplicationHolder {
    private var application: Koin? = null
    override fun start(koinStartParams: KoinApplication) {
        // start and stop lock on this holder, so the null check and the assignment cannot
        // interleave with another start or stop.
        synchronized(this) {
            if (application != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            application = koinStartParams.koin
        }
    }
    override fun get(): Koin {
        return application ?: throw IllegalStateException("KoinApplication has not been started")
    }
    override fun stop() {
        synchronized(this) {
            application?.close()
            application = null
        }
    }
}
