/*
 * Handles call signals for the app. It registers itself with SignalingManager when built. A
 * started call that is not the manager's current session gets a line-busy answer; the current one
 * gets a high-importance notification and opens RTCCallActivity. An accept or a stop cancels that
 * notification and moves the engine into or out of the room through RtcGateway. All three
 * callbacks share NOTIFICATION_ID, so the later two clear the notification the first one posted.
 */
package listener

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.rtc.SignalListener
import app.rtc.SignalingManager
import com.bravarex.rtc.R
import com.bravarex.rtc.ui.RTCCallActivity
import gateway.RtcGateway
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.RTCSession
import repository.RtcRepository
import settings.AppSettings

/**
 * The app's side of calls: an incoming call rings (its notification and the call screen) unless a call is
 * already going on, which answers line-busy; an accepted call takes the engine into its room, a stopped one
 * out of it.
 */
class RtcListener(
    private val context: Context,
    private val appSettings: AppSettings,
    private val rtcGateway: RtcGateway,
) : RtcRepository, SignalListener {
    init {
        // Registering in init makes the listener active as soon as it is constructed; nothing here
        // removes it again.
        SignalingManager.listeners.add(this)
    }

    override fun onCallStarted(caller: String?, session: RTCSession) {
        // Calls are compared by callId with the session SignalingManager holds as current.
        // lineBusy suspends and this callback does not, so it is launched on GlobalScope and not
        // awaited.
        if (SignalingManager.currentSession.callId != session.callId) {
            GlobalScope.launch { SignalingManager.store.lineBusy(session.callId) }
            return
        }
        // One intent serves the direct start and the notification's tap, accept button and
        // full-screen intent. NEW_TASK lets it start from a context that need not be an activity.
        val intent = Intent(context, RTCCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("target", caller).putExtra("type", session.type).putExtra("callId", session.callId)
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.core_channel_rtc), NotificationManager.IMPORTANCE_HIGH))
        // Request code 0 with FLAG_UPDATE_CURRENT means a newer incoming call overwrites the
        // extras of the earlier pending intent.
        val open = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Type 2 is video and any other type is audio, the same split RtcGateway uses to pick the
        // room's scene.
        val text = context.getString(if (session.type == 2) R.string.rtc_tips_video_call_incoming else R.string.rtc_tips_audio_call_incoming)
        // Its view (notification_incoming_call): who calls, the call's kind; accept opens the call screen.
        val view = RemoteViews(context.packageName, R.layout.notification_incoming_call).apply {
            setTextViewText(R.id.tv_title, caller)
            setTextViewText(R.id.tv_sub_title, text)
            setOnClickPendingIntent(R.id.iv_accept, open)
        }
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(caller).setContentText(text).setCustomContentView(view)
            .setCategory(NotificationCompat.CATEGORY_CALL).setContentIntent(open).setFullScreenIntent(open, true).build())
        context.startActivity(intent)
    }

    override fun onCallAccepted(address: String?, session: RTCSession, message: String) {
        // Cancelling the incoming-call notification is harmless when it is already gone or was
        // never shown.
        context.getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
        rtcGateway.enterRoom(session)
    }

    override fun onCallStopped(target: String?, session: RTCSession, reason: Int) {
        context.getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
        rtcGateway.exitRoom()
    }

    companion object {
        const val CHANNEL = "rtc"
        const val NOTIFICATION_ID = 0x7c
    }
}
