/*
 * Runs process-wide setup when the app process starts. It loads the native logging libraries and
 * opens an Xlog file appender named after the current process. It then registers activity
 * lifecycle tracking, starts ARouter, starts Koin with the feature injector routes, and configures
 * Bugly crash reporting. Next it applies any stored server URLs to DomainConfig, and only then
 * calls the routed biz service, after the router and Koin are up. onTerminate flushes and closes
 * the log and stops Koin.
 */
package com.bravarex.chat.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.arch.ArchContext
import app.arch.ArchKoinStarter
import app.arch.RouterModuleInit
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.biz.BizService
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.seltavex.architecture.util.ActivityUtils
import config.AppConfig
import app.message2.DomainConfig
import app.ui.ext.getVersionName
import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import prefs.SystemAccounts
import app.file.getCurrentProcessName
import router.route

class App : Application() {
    private val bizService by route<BizService>("/biz/service")

    private fun setupBugly() {
        val packageName = this.packageName
        val processName = getCurrentProcessName(this)
        val strategy = CrashReport.UserStrategy(this)
        // Uploads only from the default process, whose name equals the package name; an unknown
        // (null) name is treated as the default process.
        strategy.isUploadProcess = processName == null || processName == packageName
        strategy.setAppChannel("default")
        strategy.appVersion = getVersionName(this)
        strategy.appPackageName = packageName
        CrashReport.initCrashReport(
            this.applicationContext,
            AppConfig.buglyAppId,
            false,
            strategy
        )
    }

    override fun onCreate() {
        super.onCreate()
        // These injector route paths are handed to RouterModuleInit, which builds the Koin modules
        // that startKoin loads below.
        val injectRouters = arrayOf(
            "/biz/injector",
            "/core/injector",
            "/main/injector",
            "/push/injector",
            "/rtc/injector",
            "/wallet/injector",
            "/red_packet/injector",
            "/oa/injector",
            "/live/injector",
            "/shop/injector"
        )

        ArchContext.appContext = this.applicationContext
        ArchContext.initialized = false
        // The shared C++ runtime is loaded before marsxlog, so it is already present when marsxlog
        // loads.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")
        val pid = android.os.Process.myPid()
        val modelIndexManager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName: String? = null

        // Finds this process's name by matching its pid; if there is no match, processName stays
        // null and no log appender is opened.
        for (processInfo in modelIndexManager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName
                break
            }
        }

        val logRecordMode = Xlog.AppednerModeAsync
        val logPath = "${getExternalFilesDir("")}/arch/log"
        val logKey = "XLOG_ENCRYPT_KEY_PLACEHOLDER"

        if (processName != null) {
            // The file prefix depends on the process name suffix: "com.x" gives "Arch", and
            // "com.x:push" gives "Arch_push". Each process therefore writes its own log files.
            val formatLogName: String = if (processName.indexOf(":") == -1) {
                "Arch"
            } else {
                "Arch_" + processName.substring(processName.indexOf(":") + 1)
            }
            Xlog.appenderOpen(
                Xlog.LEVEL_INFO,
                logRecordMode,
                "",
                logPath,
                formatLogName,
                0,
                logKey
            )
            // Console output is turned off and Log is routed to Xlog; the non-blocking flush
            // pushes out anything buffered so far.
            Xlog.setConsoleLogOpen(false)
            Log.setLogImp(Xlog())
            Log.appenderFlush(false)
        }

        ActivityUtils.registerActivityLifecycleCallbacks(this)

        ARouter.init(this)

        val koinStarter = ArchKoinStarter(false, RouterModuleInit(*injectRouters))

        startKoin(GlobalContext, koinStarter)

        setupBugly()

        val contractUrl = SystemAccounts.contractUrl
        val chatUrl = SystemAccounts.chatUrl
        val walletUrl = SystemAccounts.walletUrl
        val oaUrl = SystemAccounts.oaUrl
        val shopUrl = SystemAccounts.shopUrl
        val centralizedUrl = SystemAccounts.centralizedUrl
        // Each stored URL replaces the DomainConfig value only when non-empty, so empty entries
        // keep the existing domains.
        if (walletUrl.isNotEmpty()) {
            DomainConfig.setWalletUrl(walletUrl)
        }
        if (oaUrl.isNotEmpty()) {
            DomainConfig.setOaUrl(oaUrl)
        }
        if (shopUrl.isNotEmpty()) {
            DomainConfig.setShopUrl(shopUrl)
        }
        if (centralizedUrl.isNotEmpty()) {
            DomainConfig.setCentralizedUrl(centralizedUrl)
        }
        // Contract and chat URLs are applied only as a pair; if either is empty, neither is
        // updated.
        if (contractUrl.isNotEmpty() && chatUrl.isNotEmpty()) {
            DomainConfig.updateContractUrl(contractUrl)
            DomainConfig.updateChatUrl(chatUrl)
        }

        // If the route yields no service, both preload and init are skipped.
        bizService?.preload()
        bizService?.init()
    }

    override fun onTerminate() {
        super.onTerminate()
        // The synchronous flush (true) writes buffered entries before the appender is closed.
        Log.appenderFlush(true)
        Log.appenderClose()
        KoinContextHandler.stop()
    }
}
