/*
 * Opens the app's chat from a tapped push notification. The Umeng base activity delivers the
 * message, and its JSON body yields the address and channelType extras. These go into a
 * chatNotification route URI, which is passed to the main activity started as a new task.
 * Meanwhile this activity shows only a placeholder layout with a styled status bar.
 */
package com.bravarex.push

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.click.RouteConfig
import com.google.gson.Gson
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import statusbar.StatusBarHelper

class SystemPushActivity : UmengNotifyClickActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_push)
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.biz_color_primary), 0)
        StatusBarHelper.setLightMode(this, true)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        val uMessage = Gson().fromJson(body, UMessage::class.java)
        val address = uMessage.extra["address"]
        val channelType = uMessage.extra["channelType"]

        startActivity(Intent().apply {
            component = ComponentName(packageName, "com.bravarex.chat.app.MainActivity")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                "route",
                Uri.parse("${RouteConfig.ROUTE_BASE}?type=chatNotification&address=$address&channelType=$channelType")
            )
        })
    }

    /**
     * This runs only when the stopped activity is shown again, so coming back here closes it
     * instead.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }
}
