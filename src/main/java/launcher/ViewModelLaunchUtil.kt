package launcher

import com.seltavex.architecture.mvvm.LoadingViewModel
import request.RequestScope
import request.request

/** Runs the request [block] describes on [viewModel] (see request.request). */
object ViewModelLaunchUtil {
    fun launch(viewModel: LoadingViewModel, block: RequestScope.() -> Unit) = viewModel.request(block = block)
}
