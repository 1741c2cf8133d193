/*
 * Acts as an in-process event bus for chat messages. Producers post MessageEvents into the
 * unbounded messageFlow channel, and one coroutine on the main dispatcher, started when the object
 * is first used, reads them in order. It forwards each event to every registered SendChannel and
 * handler. For ADD_MSG events it then decides whether to pass the message to interceptor. As a
 * ResultCallback it also relays send-confirmation results into confirmFlow for whoever reads that
 * channel.
 */
package app.message2

import android.content.Context
import android.os.Bundle
import app.address.MiscUtils
import app.bundle.callback.ResultCallback
import app.chat.data.ChatMessage
import app.chat.data.getConversationId
import app.chat.data.isRecalled
import app.chat.target.ChatTargetOwner as ContactInfo
import app.chat.target.MessageEvent
import app.file.ActivityStack
import app.message.MsgConfirmResult
import settings.AppSettings
import callresult.CallResult
import com.bravarex.chat.core.data.bean.MessageAction
import contact.ContactManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import prefs.AudioConstants
import java.util.Collections
import java.util.HashSet

object MessageSubscription : ResultCallback {
    /**
     * These use inject(), so each is resolved on first use rather than at object creation.
     */
    private val appContext: Context by MiscUtils.getKoin().inject()
    private val settingsLazy: AppSettings by MiscUtils.getKoin().inject()
    private val repositoryLazy: ContactManager by MiscUtils.getKoin().inject()

    // 消息事件流
    val messageFlow: Channel<MessageEvent> = Channel(Channel.UNLIMITED)

    // 消息回调处理器
    private val messageHandlers = mutableMapOf<Any, (MessageEvent) -> Unit>()

    // 消息通道列表
    val messageChannels =
        mutableMapOf<Any, SendChannel<MessageEvent>>()

    // 消息确认结果通道
    val confirmFlow: Channel<MsgConfirmResult> =
        Channel(Channel.UNLIMITED)

    // ID 集合（线程安全）
    val processedIds: MutableSet<Long> =
        Collections.synchronizedSet(HashSet<Long>())

    /**
     * Receives each newly added message that passes the notification checks in the dispatch loop;
     * when null, those messages go no further. It is awaited inside the loop, so a slow
     * interceptor holds back all later events.
     */
    var interceptor: (suspend (ChatMessage) -> Unit)? = null

    /**
     * 发送消息
     *
     * @param event 消息事件
     */
    suspend fun addMessage(event: ChatMessage) {
        // Because messageFlow is unlimited, this does not wait for buffer space; it fails only if
        // the channel is closed.
        messageFlow.send(
            MessageEvent(
                MessageAction.ADD_MSG,
                event
            )
        )
    }

    /**
     * 删除消息
     *
     * @param message 消息
     */
    fun removeMessage(message: ChatMessage) {
        // The result of trySend is ignored, so a closed channel drops the event silently.
        messageFlow.trySend(
            MessageEvent(
                MessageAction.REMOVE_MSG,
                message
            )
        )
    }

    /**
     * 更新消息内容
     *
     * @param message 消息
     */
    fun updateContent(message: ChatMessage) {
        messageFlow.trySend(
            MessageEvent(
                MessageAction.UPDATE_CONTENT,
                message
            )
        )
    }

    /**
     * 更新消息状态
     *
     * @param message 消息
     */
    fun updateState(message: ChatMessage) {
        messageFlow.trySend(
            MessageEvent(
                MessageAction.UPDATE_STATE,
                message
            )
        )
    }

    /**
     * 发送消息事件
     *
     * @param action 事件类型
     * @param payload 事件数据
     */
    fun sendEvent(action:MessageAction,payload:Any) {
        messageFlow.trySend(
            MessageEvent(
                action,
                payload
            )
        )
    }

    /** Sends each later event to [channel] too, until [unregister] with the same [key]. */
    fun register(key: Any, channel: SendChannel<MessageEvent>) {
        // A second call with the same key replaces the earlier channel.
        messageChannels[key] = channel
    }

    fun unregister(key: Any) {
        messageChannels.remove(key)
    }

    /**
     * Runs once, on first access to the object, and starts the single consumer of messageFlow.
     */
    init {
        // 异步处理消息流
        GlobalScope.launch(Dispatchers.Main) {
            launch {
                // The loop ends only if messageFlow is closed. Each forward uses trySend, so a
                // subscriber channel that is full or closed misses the event without stopping the
                // loop.
                for (event in messageFlow) {
                    // 消息回调分发
                    messageChannels.values.forEach { channel ->
                        channel.trySend(event)
                    }

                    messageHandlers.values.forEach { handler ->
                        handler.invoke(event)
                    }

                    if (event.action == MessageAction.ADD_MSG) {
                        // Example: with the app in the background and MainActivity on top, the
                        // result is false. In the background with another activity on top, it is
                        // true unless the message belongs to SYSTEM_CONVERSATION. In the
                        // foreground it is always true.
                        var hasNotify: Boolean = ActivityStack.isTopActivity(appContext, "com.bravarex.chat.app.MainActivity")
                        if (!ActivityStack.isForeground()) {
                            hasNotify = !hasNotify && (event.data as ChatMessage).getConversationId() != AudioConstants.SYSTEM_CONVERSATION
                        } else {
                            hasNotify = true
                        }
                        if (hasNotify) {
                            val message = event.data as ChatMessage
                            // Further filters are that the message is not recalled, is visible,
                            // does not have msgType 9, and notifications are enabled in settings.
                            if (!message.isRecalled && message.isVisible && message.msgType != 9 && MessageAction.ADD_MSG == event.action
                                && settingsLazy.notificationSettings.isEnabled) {
                                // When chatType is 0, the user is looked up by peerId with force
                                // set; any other value looks up the group by groupId. Both lookups
                                // run on the main dispatcher inside the loop.
                                val info: ContactInfo = if (message.chatType == 0)
                                    repositoryLazy.getUserInfo(message.peerId, force = true)
                                else
                                    repositoryLazy.getGroupInfo(message.groupId)

                                // The interceptor runs only when forbiddenSecretChat reports false
                                // for the looked-up contact or group.
                                if (!ContactInfo.forbiddenSecretChat(info)) interceptor?.invoke(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 接收消息确认结果
     *
     * @param seqIdentifier 消息序列号
     * @param type 结果类型
     * @param extra 消息额外信息
     */
    override fun onResult(seqIdentifier: String, type: CallResult, extra: Bundle) {
        // 异步分发
        GlobalScope.launch(Dispatchers.Main) {
            // A separate coroutine is launched for each result, so onResult returns at once
            // without waiting on the channel.
            confirmFlow.send(
                MsgConfirmResult(
                    seqIdentifier,
                    type,
                    extra
                )
            )
        }
    }

}
