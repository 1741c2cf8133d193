/*
 * ARouter service that starts background loads for the business module: preload saves fetched
 * module state into AppConfigHolder.store and init fetches the server list, each in a
 * fire-and-forget coroutine on the main dispatcher.
 */
package com.bravarex.chat.biz.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.biz.BizService
import config.AppConfig
import config.AppConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.address.MiscUtils

@Route(path = "/biz/service")
internal class BizServiceImpl : BizService {
    /**
     * Unsynchronized lazy; its first access happens inside those main-dispatcher coroutines, so
     * reads share one thread.
     */
    private val repository by lazy(LazyThreadSafetyMode.NONE,
        RepositoryResolver(MiscUtils.getKoin()))

    override fun preload() = fetchModuleState()

    override fun init() = fetchServerList()

    override fun getVersionCode(): Int {
        return AppConfig.versionCode
    }

    fun fetchServerList() {
        // Main.immediate starts at once when already on the main thread; GlobalScope means nothing
        // cancels it.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            repository.fetchServerList()
        }
    }

    fun fetchModuleState() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // When dataOrNull returns null the store keeps its previous contents.
            repository
                .dataSource.fetchModuleState()
                .dataOrNull()?.let(AppConfigHolder.store::save)
        }
    }

    override fun init(context: Context?) = Unit
}
