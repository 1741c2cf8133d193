/*
 * A function object that, on each invoke, builds a new ViewModelProviderFactory from the
 * activity's ViewModelStore and the activity itself.
 */
package app.security.observers

import androidx.activity.ComponentActivity
import viewmodel.ViewModelProviderFactory

class ActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProviderFactory{
    override fun invoke(): ViewModelProviderFactory =
        ViewModelProviderFactory(
            activity.viewModelStore,
            activity
        )
}
