/*
 * Exposes the red packet Koin module through an ARouter provider at "/red_packet/injector", so
 * other modules can find it by path and load its definitions; init needs no setup and does
 * nothing.
 */
package com.bravarex.chat.redpacket.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import provider.ModuleProvider
import org.koin.core.module.Module
import org.koin.dsl.module

@Route(path = "/red_packet/injector")
class RedPacketInjector : ModuleProvider, IProvider {

    override fun provideModule(): Module = module(moduleDeclaration = RedPacketModuleDefinition)

    override fun init(context: Context?) {}
}
