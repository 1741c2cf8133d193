/*
 * Koin start-up callback: picks DEBUG or ERROR logging from the debug flag, binds
 * ArchContext.appContext, then applies the optional inject block.
 */
package app.arch

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class ArchKoinStarter(
	private val debug: Boolean,
	private val inject: (KoinApplication.() -> Unit)?,
) : (KoinApplication) -> Unit {
	override fun invoke(koin: KoinApplication) {
		if (debug)
			koin.androidLogger(Level.DEBUG)
		else
			koin.androidLogger(Level.ERROR)
		// Fails with IllegalStateException if appContext is unset, so inject never runs.
		koin.androidContext(checkNotNull(ArchContext.appContext) { "Please init Arch first" })
		inject?.invoke(koin)
	}
}
