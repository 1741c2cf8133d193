package com.bravarex.oa.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import app.click.RouteConfig
import oa.OADataSource
import h6.OAUrls
import i6.OAQrHandler
import qrcode.QrScanner
import com.alibaba.android.arouter.launcher.ARouter
import provider.ModuleProvider

@Route(path = "/oa/injector")
class OAInjector : ModuleProvider, IProvider {

    override fun init(context: Context) {
        val postcard = ARouter.getInstance().build("/oa/web")
            .withTransition(0, 0)
        RouteConfig.addRoute(OAUrls.baseUrl, postcard)
    }

    /**
     * The QR handler is registered as a side effect of building this module, so it runs every time
     * provideModule() is called.
     */
    override fun provideModule() = org.koin.dsl.module {
        QrScanner.registerHandler(OAQrHandler())

        // Binds OADataSource to the network-backed implementation that RepositoryDefinition
        // resolves.
        single<OADataSource>(definition = NetServiceDefinition.instance)
        single(definition = RepositoryDefinition.instance)
    }
}
