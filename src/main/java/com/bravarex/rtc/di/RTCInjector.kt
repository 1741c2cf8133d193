/*
 * Wires real-time calls: the Koin module supplies the RTC repository, the call view model and the
 * gateway. init hands RtcManager the shared TRTC cloud and makes it that cloud's listener.
 */
package com.bravarex.rtc.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.rtc.ui.RTCCallViewModel
import com.tencent.trtc.TRTCCloud
import gateway.RtcGateway
import listener.RtcListener
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import provider.ModuleProvider
import repository.RtcRepository
import rtc.RtcManager

@Route(path = "/rtc/injector")
class RTCInjector : ModuleProvider, IProvider {

    override fun provideModule(): Module = module {

        // Built eagerly when Koin starts rather than on first request. RtcGateway is declared
        // below but is still resolved by type.
        single<RtcRepository>(createdAtStart = true) {
            RtcListener(
                context = get(),
                appSettings = get(),
                rtcGateway = get()
            )
        }

        viewModel {
            RTCCallViewModel(
                contactManager = get(),
            )
        }

        single {
            RtcGateway(appSettings = get())
        }
    }

    override fun init(context: Context?) {
        RtcManager.cloud = TRTCCloud.sharedInstance(context!!)
        RtcManager.trtc().setListener(RtcManager)
    }

}
