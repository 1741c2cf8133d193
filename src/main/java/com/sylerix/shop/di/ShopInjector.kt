/*
 * Supplies the shop Koin module, built from ShopModuleDefinition, and registers the shop base URL
 * as a route when ARouter initializes this provider.
 */
package com.sylerix.shop.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.shop.R
import config.ShopConfig
import org.koin.core.module.Module
import org.koin.dsl.module
import provider.ModuleProvider
import app.click.RouteConfig

@Route(path = "/shop/injector")
class ShopInjector : ModuleProvider, IProvider {

    override fun provideModule(): Module {
        return module(moduleDeclaration = ShopModuleDefinition)
    }

    override fun init(context: Context?) {
        // The route opens /shop/web with the title bar, mini-app style, a title made of the app
        // name plus a fixed suffix, and no transition animation; unlike ShopServiceImpl, it sets
        // no url extra.
        RouteConfig.addRoute(ShopConfig.baseUrl, ARouter.getInstance().build("/shop/web")
            .withBoolean("showTitle", true)
            .withBoolean("miniAppStyle", true)
            .withString("title", "${context?.getString(R.string.app_name)}商城")
            .withTransition(0, 0))
    }
}
