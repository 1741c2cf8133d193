/*
 * Plugs push into the app's module loading: it adds no dependencies of its own, and its init
 * starts the shared push agent. A process counts as the main one when its name equals the package
 * name or cannot be read (null). Only the main process also hooks the push toggle observer to
 * login state, and it posts that to the main thread because LiveData's observeForever must be
 * called there.
 */
package com.bravarex.push.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.account.task.SessionResetObserver
import app.file.getCurrentProcessName
import app.push.PushAgentHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.dsl.module
import provider.ModuleProvider
import settings.AppSettings

@Route(path = "/push/injector")
class PushInjector : ModuleProvider, IProvider {

    override fun provideModule(): Module = module { }

    override fun init(context: Context) {
        val mainProcessName = context.packageName
        val currentProcessName = getCurrentProcessName(context)
        val umengProcess = currentProcessName != null && currentProcessName != mainProcessName
        // The main process initializes push in the background; other processes do it right away.
        if (!umengProcess) {
            Thread(Runnable {
                PushAgentHolder.initialize(context)
                // Push follows the login: on while an account is logged in, off without one.
                Handler(Looper.getMainLooper()).post {
                    // map and distinctUntilChanged make the observer fire once at start and then
                    // only when the login state flips, not on each account change.
                    GlobalContext.get().get<AppSettings>().current.map { it != null }.distinctUntilChanged()
                        .observeForever(SessionResetObserver.pushToggle)
                }
            }).start()
        } else {
            PushAgentHolder.initialize(context)
        }
    }
}
