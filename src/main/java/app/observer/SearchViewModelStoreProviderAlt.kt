/*
 * Supplies, on each call, a Koin ViewModelOwner built from the activity's ViewModelStore, so
 * resolved view models share that activity's lifetime.
 */
package app.observer

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelProviderFactory

class SearchViewModelStoreProviderAlt(private val activity: ComponentActivity) : () -> ViewModelProviderFactory {

    override fun invoke(): ViewModelProviderFactory {
        return ViewModelProviderFactory(activity.viewModelStore, activity)
    }
}
