package chat.ui.lambda

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 用 Activity 的 viewModelStore 创建 ViewModel 持有对象的 Lambda
 */
class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Each call creates a new ViewModelOwner from the activity's viewModelStore and the activity itself.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(activity.viewModelStore, activity)
    }
}
