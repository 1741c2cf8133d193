/*
 * Builds and posts a chat-message notification for one incoming message, whether it comes from a
 * private chat or a group. It looks up the contact or group to show, and the sending member. It
 * builds a tap intent that routes into the main activity, then reads the session's unread count
 * and the total unread count from the database. It starts an asynchronous Glide avatar load. The
 * title, text, shortcut, badge and notify steps run only inside the Glide callbacks, so the
 * suspend function returns before anything is posted. A successful load uses the avatar; a failed
 * load uses a default round or room icon.
 */
package app.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.target.ChatTargetOwner
import app.click.RouteConfig
import app.file.ResultUtils
import app.ui.ext.dpIntToPx
import app.ui.ext.notificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravarex.chat.biz.R
import com.bravarex.chat.router.main.MainService
import contact.ContactManager
import di.ScopeProvider.rootScope
import prefs.DatabaseProvider
import router.route
import app.chat.data.RecentMsg as RecentSession

object NotificationHelper {

    /**
     * Resolved from the root scope on first access, without locking.
     */
    private val contextLazy = rootScope().inject<Context>(mode = LazyThreadSafetyMode.NONE)

    private val context get() = contextLazy.value

    private val sessionServiceLazy = rootScope().inject<ContactManager>(mode = LazyThreadSafetyMode.NONE)

    private val sessionService: ContactManager get() = sessionServiceLazy.value

    /**
     * The route may resolve to null; the shortcut step then gets no service and falls back to an
     * empty id.
     */
    private val mainServiceLazy: Lazy<MainService?> = route("/main/service")

    /**
     * 显示聊天消息通知
     */
    suspend fun showNotification(msg: ChatMessage) {
        // The channel id must match a channel registered elsewhere, or newer platform versions
        // will not show the notification.
        val builder = NotificationCompat.Builder(context, "chatMessage")
        builder.setSmallIcon(R.drawable.ic_notification)

        // 要显示的对象
        val showIvo = if (msg.channelType == 0)  sessionService.getUserInfo(msg.from)
        else sessionService.getGroupInfo(msg.target)

        // The member is only used for the sender prefix in group text; for private chats it is the
        // same user as the title.
        val memberIvo = if (msg.channelType != 0) {
            sessionService.getGroupUserInfo(msg.target, msg.from)
        } else {
            // 私聊成员
            sessionService.getUserInfo(msg.from)
        }

        builder.setAutoCancel(true)

        val intent = Intent()
        // The route URI carries the target address and type, so tapping opens that conversation; a
        // missing display object falls back to type 0.
        val uri = Uri.parse("${RouteConfig.ROUTE_BASE}?type=chatNotification&address=${MessageUtils.getTargetAddress(msg)}&channelType=${showIvo?.getType() ?: 0}")
        intent.component = ComponentName(context.packageName, "com.bravarex.chat.app.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("route", uri)
        // The request code is the hash of the target address, so each conversation has its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes that conversation's extras instead of
        // reusing stale ones.
        val pendingIntent = PendingIntent.getActivity(
                context,
                MessageUtils.getTargetAddress(msg).hashCode(), intent,
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent)

        builder.setCategory(Notification.CATEGORY_MESSAGE)
        builder.setShowWhen(true)

        // session
        val session = DatabaseProvider.getDatabase().recentSessionDao().getSession(MessageUtils.getTargetAddress(msg), msg.channelType)
        // Total unread across all sessions, used for the launcher badge; the per-session count is
        // read separately for the text.
        val num = DatabaseProvider.getDatabase().recentSessionDao().getUnreadCount().toInt()
        val targetRequest = Glide.with(this.context)
                .asBitmap()
                .load(showIvo.avatar)
        // 65 dp is converted to pixels so Glide decodes the avatar at that size rather than at
        // full resolution.
        val width = dpIntToPx(65)
        val height = dpIntToPx(65)

        targetRequest.into(object : CustomTarget<Bitmap>(width, height) {

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // Glide delivers this on the main thread after decoding, so the notification is built
            // and posted here rather than in the suspend function.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    // 准备图标
                    val adaptiveIcon = IconCompat.createWithAdaptiveBitmap(resource)

                    // 通告标题
                    builder.setContentTitle(showIvo.getDisplayName())

                    // 通告描述
                    builder.setContentText(buildContentText(session, msg, memberIvo))

                    // 设置头像
                    builder.setLargeIcon(resource)

                    // 建立快捷方式
                    builder.setShortcutId((mainServiceLazy.value?.addChatShortcut(showIvo.getId(), showIvo.getType(), showIvo.getDisplayName(), adaptiveIcon)) ?: "")

                    // 显示角标
                    if (Build.MANUFACTURER.toLowerCase().startsWith("xiaomi")) {
                        // On devices whose manufacturer matches this prefix, the badge helper
                        // receives the built notification and is expected to post it itself; on
                        // other devices the badge is set and the notification is posted directly.
                        ResultUtils.showBadgeNotification(context, num, MessageUtils.getTargetAddress(msg).hashCode(), builder.build())
                    } else {
                        ResultUtils.setBadgeCount(context, num)
                        // Returning here leaves the badge already updated but posts no
                        // notification.
                        val notificationManager = context.notificationManager ?: return
                        // Using the target-address hash as the notification id makes a new message
                        // from the same conversation replace the previous notification.
                        notificationManager.notify(MessageUtils.getTargetAddress(msg).hashCode(), builder.build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // No large icon is set on this path; the default resource icon is used only for the
            // shortcut.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                try {
                    val icon = if (msg.channelType == 0) {
                        IconCompat.createWithResource(context, R.mipmap.default_avatar_round)
                    } else {
                        IconCompat.createWithResource(context, R.mipmap.default_avatar_room)
                    }

                    // 通告标题
                    builder.setContentTitle(showIvo.getDisplayName())

                    // 通告描述
                    builder.setContentText(buildContentText(session, msg, memberIvo))

                    // 建立快捷方式
                    builder.setShortcutId((mainServiceLazy.value?.addChatShortcut(showIvo.getId(), showIvo.getType(), showIvo.getDisplayName(), icon)) ?: "")

                    // 显示角标
                    if (Build.MANUFACTURER.toLowerCase().startsWith("xiaomi")) {
                        ResultUtils.showBadgeNotification(context, num, MessageUtils.getTargetAddress(msg).hashCode(), builder.build())
                    } else {
                        ResultUtils.setBadgeCount(context, num)
                        val notificationManager = context.notificationManager ?: return
                        notificationManager.notify(MessageUtils.getTargetAddress(msg).hashCode(), builder.build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * For example, with 3 unread in the session and a group text message from Alice, the result is
     * the unread-count string for 3, then "Alice:", then the summary. With 1 unread, the count is
     * left out.
     */
    private fun buildContentText(session: RecentSession?, msg: ChatMessage, sendingUser: ChatTargetOwner) = buildString {
        if (session != null && session.unread > 1) {
            append(context.getString(R.string.core_notification_unread_number, session.unread))
        }
        // Only channel type 1 with a message type other than 7 gets the sender prefix.
        if (msg.channelType == 1 && msg.msgType != 7) {
            // 显示发送用户
            append("${sendingUser.getDisplayName()}:")
        }
        // 显示内容
        append(MessageUtils.getSummary(msg, context))
    }

}
