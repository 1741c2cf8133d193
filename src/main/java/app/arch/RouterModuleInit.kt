package app.arch

import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.KoinApplication
import provider.ModuleProvider

class RouterModuleInit(
	private vararg val injectRouters: String,
) : Function1<KoinApplication, Unit> {
	
	// Loads the Koin module exposed by the provider behind each router path
	override fun invoke(koinApp: KoinApplication) {
		injectRouters.forEach { path ->
			ARouter.getInstance()
				.build(path)
				.navigation().let {
					// Routes whose target is not a ModuleProvider, including null results, are
					// skipped without error.
					if (it is ModuleProvider) {
						koinApp.modules(it.provideModule())
					}
				}
		}
	}
}
