package com.bravarex.chat.live

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.biz.base.uiModuleState
import org.koin.dsl.module
import provider.ModuleProvider

/** The live module: loaded at the start, it turns on the account tab's live button. */
@Route(path = "/live/injector")
class LiveInjector : ModuleProvider, IProvider {
    override fun provideModule() = module { }

    override fun init(context: Context?) {
        uiModuleState.postValue(true)
    }
}
