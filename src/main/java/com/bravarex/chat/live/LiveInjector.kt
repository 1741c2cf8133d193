package com.bravarex.chat.live

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import org.koin.dsl.module
import provider.ModuleProvider

/** The live module, loaded at the start; its button on the account tab shows while the chat server has it on (uiModuleState). */
@Route(path = "/live/injector")
class LiveInjector : ModuleProvider, IProvider {
    override fun provideModule() = module { }

    override fun init(context: Context?) = Unit
}
