/*
 * Implements ShopService as an ARouter provider at /shop/service. Both methods navigate from the
 * given context to the /shop/web page with the title bar and mini-app style, and the page slides
 * in from the bottom.
 */
package com.sylerix.shop.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.shop.R
import config.ShopConfig
import service.ShopService

@Route(path = "/shop/service")
class ShopServiceImpl : ShopService, IProvider {

    /**
     * Opens the shop home at baseUrl itself; no title extra is passed, unlike the transfer page.
     */
    override fun openShop(context: Context?) {
        ARouter.getInstance().build("/shop/web")
                .withString("url", ShopConfig.baseUrl)
                .withBoolean("showTitle", true)
                .withBoolean("miniAppStyle", true)
                .withTransition(R.anim.biz_slide_bottom_in, 0)
                .navigation(context)
    }

    /**
     * The asset-transfer path is concatenated to baseUrl with no separator added, and the coin
     * goes in as the query; a null coin becomes the text null in the URL.
     */
    override fun openAssetTransfer(context: Context?, coin: String?) {
        ARouter.getInstance().build("/shop/web")
            .withString("url", "${ShopConfig.baseUrl}user-center/assets/assets-transfer-row?coin=$coin" )
            .withBoolean("showTitle", true)
            .withBoolean("miniAppStyle", true)
            .withString("title", "资产划转")
            .withTransition(R.anim.biz_slide_bottom_in, 0)
            .navigation(context)
    }

    override fun init(context: Context) {

    }
}
