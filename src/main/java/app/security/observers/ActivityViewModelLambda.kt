/*
 * Does the same as ActivityViewModelFactory: each invoke builds a fresh ViewModelProviderFactory
 * over this activity's ViewModelStore and the activity.
 */
package app.security.observers

import androidx.activity.ComponentActivity
import viewmodel.ViewModelProviderFactory

class ActivityViewModelLambda(
    private val activity: ComponentActivity
) : () -> ViewModelProviderFactory{
    override fun invoke(): ViewModelProviderFactory =
        ViewModelProviderFactory(
            activity.viewModelStore,
            activity
        )
}
