/*
 * Gives the connection layer what it needs from the logged-in account. It builds the auth payload,
 * handles the auth reply, and produces request signatures with the session's private key. It also
 * restarts MessageService if that service is not running. The AppSettings session is resolved
 * lazily from the Koin root scope. init(context) must be called before restartService does any
 * work. getSign keeps a signature for ten seconds in cachedSign and lastSignTime.
 */
package com.bravarex.chat.core.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.core.CoreService
import com.bravarex.chat.router.main.MainService
import app.file.ActivityStack
import app.logI
import dtalk.biz.Biz
import java.nio.charset.StandardCharsets
import java.util.Random
import router.route as lazyService
import di.ScopeProvider.rootScope as koinScope
import netutils.AppUtils.signParams
import walletapi.Walletapi
import settings.AppSettings
import prefs.SystemAccounts
import crypto.hash
import app.ui.ext.hexToBytes as hex2Bytes
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/core/service")
class CoreServiceImpl : CoreService {
    /**
     * This is set only by init. restartService checks isInitialized before using it.
     */
    lateinit var mContext: Context

    /**
     * 标识
     */
    private var cachedSign: String = ""
    /**
     * This is the time in milliseconds when cachedSign was last built. getSign reuses cachedSign
     * while less than 10 000 ms have passed since then.
     */
    private var lastSignTime = 0L

    /**
     * 得到当前会话
     */
    private val session: AppSettings by koinScope().run { lazy(LazyThreadSafetyMode.NONE) { get<AppSettings>() } }

    /**
     * 主服务
     */
    private val mainServiceLazy = lazyService<MainService>("/main/service")

    init {
        // Posting to the main looper means the log line is written later on the main thread, not
        // during construction.
        Handler(Looper.getMainLooper()).post {
            Log.d("CoreServiceImpl", "init")
        }
    }

    /** The chat server's access token (app.utils.ObserverDispatcher case 7 clears it). */
    var token: String
        get() = SystemAccounts.token
        set(value) { SystemAccounts.token = value }

    override fun init(context: Context) {
        this.mContext = context
    }

    override fun buildAuth(isReconnect: Boolean): ByteArray {
        return Biz.AuthExt.newBuilder().apply {
            device = Biz.Platform.Android
            // userId uses uid, or the address when uid is an empty string. It is null when there
            // is no current account or uid is null.
            userId = session.current.value?.let { current -> current.uid?.ifEmpty { current.address } }
            accessToken = SystemAccounts.token
            // Connect is sent only for a first connect (isReconnect false) with no call in progress.
            // Every other case sends Reconnect.
            connectType =
                if (!session.isOnCalling && !isReconnect) Biz.AuthExt.ConnectType.Connect else Biz.AuthExt.ConnectType.Reconnect
            model = "${Build.MANUFACTURER} ${Build.MODEL}"
            deviceId = SystemAccounts.deviceId
        }.build().toByteArray()
    }

    /**
     * An empty payload is ignored. Otherwise the parse and check run on a GlobalScope coroutine,
     * off the caller's thread.
     */
    override fun parseAuthReply(payload: ByteArray) {
        if (payload.isEmpty()) return
        GlobalScope.launch {
            val reply = Biz.AuthReply.parseFrom(payload)
            // A device id that differs from this device's means the reply concerns another
            // endpoint. MainService is notified, if it resolves.
            if (reply.deviceId != SystemAccounts.deviceId) {
                mainServiceLazy.value?.onOtherEndPointLogin(
                    reply.deviceName,
                    reply.timestamp,
                    reply.type
                )
            }

        }
    }

    override fun restartService() {
        // Nothing happens before init has stored a context.
        if (!this::mContext.isInitialized) return
        var running = false
        try {
            val myManager =
                mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningService =
                myManager?.getRunningServices(Int.MAX_VALUE).orEmpty()
            // The service counts as running only when both the class name and the process, which
            // must contain this package name, match.
            for (i in runningService.indices) {
                if (runningService[i].service.className ==
                    "com.bravarex.chat.core.service.MessageService"
                ) {
                    if (runningService[i].process.contains(
                            mContext.packageName ?: ""
                        )
                    ) {
                        running = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!running) {
            try {
                // In the background, the service is started only on API 26 and above, as a
                // foreground service with the "startForeground" extra. Below API 26, nothing is
                // started in that case.
                if (ActivityStack.isAppInBackground()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val startIntent =
                            Intent(mContext, MessageService::class.java)
                        startIntent.putExtra("startForeground", true)
                        mContext.startForegroundService(
                            startIntent
                        )
                        MessageService::class.java.simpleName.logI("startForegroundService")
                    }
                } else {
                    mContext.startService(
                        Intent(mContext, MessageService::class.java)
                    )
                    MessageService::class.java.simpleName.logI("startService")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * This returns an empty string when not logged in. Otherwise it delegates to signParams with
     * the session's private key.
     */
    override fun sign(params: Map<String, String>): String {
        if (!session.isLogin()) return ""
        return signParams(
            params,
            session.loginInfo.keyPair.privateKey
        )
    }

    override fun getSign(): String {
        if (!session.isLogin()) return ""
        // A signature is reused only while it is under ten seconds old and not empty.
        if (System.currentTimeMillis() - lastSignTime < 10 * 1000L && cachedSign.isNotEmpty()) {
            return cachedSign
        }
        // The signed text is the current millis, a '*', and eight random alphanumeric characters,
        // for example "123*aB3dE9fQ".
        var signInput =
            System.currentTimeMillis().toString() + '*'
        val r = Random()
        val chars =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
        val sb = StringBuilder()
        for (i in 0..7) {
            sb.append(chars[r.nextInt(chars.size)])
        }
        signInput += sb.toString()
        val hash =
            (signInput.toByteArray())!!.hash()
        var signature = ByteArray(0)
        if (session.isLogin()) {
            val privateKey = session.loginInfo.keyPair.privateKey
            // Only a 64-character hex key, which is 32 bytes, is used for signing. Any other
            // length, or a signing exception, leaves the signature empty.
            if (privateKey.length == 64) {
                try {
                    signature =
                        Walletapi.chatSign(hash, privateKey.hex2Bytes())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The result has the form "<Base64 signature>#<signInput>#<address>". An empty signature
        // encodes to nothing, so the string then starts with '#'.
        cachedSign =
            "${String(
                Base64.encode(signature, Base64.NO_WRAP),
                StandardCharsets.US_ASCII
            )}#$signInput#${session.loginInfo.address}"
        // The timestamp is taken after signing, so the ten-second window counts from when the
        // cache was filled.
        lastSignTime = System.currentTimeMillis()
        return cachedSign
    }
}
