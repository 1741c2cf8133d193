package chat.ui.lambda

import androidx.activity.ComponentActivity
import me.a_2

/**
 * 用 Activity 的 viewModelStore 创建 ViewModel 持有对象的 Lambda
 */
class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> a_2 {
    /**
     * Each call creates a new a_2 from the activity's viewModelStore and the activity itself.
     */
    override fun invoke(): a_2 {
        return a_2(activity.viewModelStore, activity)
    }
}
