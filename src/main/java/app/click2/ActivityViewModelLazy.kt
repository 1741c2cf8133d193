package app.click2

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the [ViewModelOwner] backed by the view model store of [activity].
 */
internal class ActivityViewModelLazy(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {

    /**
     * Builds a new owner on every call, reading viewModelStore at call time rather than at
     * construction.
     */
    override fun invoke(): ViewModelOwner {

        return ViewModelOwner(activity.viewModelStore, activity)
    }

}
