package chat.ui.lambda

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 用 Activity 的 viewModelStore 创建 ViewModel 持有对象的 Lambda
 *
 * 核心功能:
 * 1. 封装Activity的viewModelStore
 * 2. 创建a_2实例
 */
class ComponentViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Each invoke builds a fresh ViewModelOwner from the same activity's viewModelStore.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(activity.viewModelStore, activity)
    }
}
