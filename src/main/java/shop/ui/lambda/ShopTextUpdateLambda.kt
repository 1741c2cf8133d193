/*
 * Shows a fetched shop address in primaryLiveData and saves it to settings.
 */
package shop.ui.lambda

import com.sylerix.shop.ui.ShopViewModel
import settings.getSettings

/**
 * 商店文本更新Lambda
 *
 * 业务逻辑：更新LiveData并保存到设置中
 */
class ShopTextUpdateLambda(private val model: ShopViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        model.primaryLiveData.value = text
        // An empty result is still shown but is not saved, so any stored address is kept.
        if (text.isNotEmpty()) {
            val settings = model.delegate.getSettings()
            settings.shopAddress = text
        }
    }
}
