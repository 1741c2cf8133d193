package chat.ui.lambda

import androidx.activity.ComponentActivity
import me.a_2

/**
 * 用 Activity 的 viewModelStore 创建 ViewModel 持有对象的 Lambda
 *
 * 核心功能:
 * 1. 封装Activity的viewModelStore
 * 2. 创建a_2实例
 */
class ComponentViewModelStoreLambda(private val activity: ComponentActivity) : () -> a_2 {
    /**
     * Each invoke builds a fresh a_2 from the same activity's viewModelStore.
     */
    override fun invoke(): a_2 {
        return a_2(activity.viewModelStore, activity)
    }
}
