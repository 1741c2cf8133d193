package com.bravarex.chat.core.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.binding.ConnectionManager
import com.bravarex.chat.biz.R
import org.koin.android.ext.android.inject
import settings.AppSettings
import user.UserInfo

/**
 * The chat connection's service, started by CoreServiceImpl.restartService: while an account is logged in it
 * keeps the account's connections (ConnectionManager) open; on logout it stops.
 */
class MessageService : Service() {
    private val connectionManager: ConnectionManager by inject()
    private val settings: AppSettings by inject()

    // app.binding.ObserverDispatcher kind 8 calls onLoginStateChanged.
    private val loginObserver = app.binding.ObserverDispatcher(this)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        settings.current.observeForever(loginObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started from the background as a foreground service, it must show a notification.
        if (intent?.getBooleanExtra("startForeground", false) == true) {
            startForeground(1, NotificationCompat.Builder(this, "chatMessage").setSmallIcon(R.drawable.ic_notification).build())
        }
        return START_STICKY
    }

    override fun onDestroy() {
        settings.current.removeObserver(loginObserver)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onLoginStateChanged(service: MessageService, user: UserInfo?) {
            if (user != null && user.isLogin()) service.connectionManager.connect() else service.stopSelf()
        }
    }
}
