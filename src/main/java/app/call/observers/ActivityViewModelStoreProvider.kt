/*
 * Supplies, on each call, a Koin ViewModelOwner built from the activity's ViewModelStore, so
 * resolved view models share that activity's lifetime.
 */
package app.call.observers

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelProviderFactory

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelProviderFactory {

    override fun invoke(): ViewModelProviderFactory {
        return ViewModelProviderFactory(activity.viewModelStore, activity)
    }
}
