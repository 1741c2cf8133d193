/*
 * Backs the chat screen by loading pages of history from MessageRepository into LiveData and
 * relaying live message events to the screen. Each loaded page gets its senders filled in for
 * groups, then a focus event is published for every message in it. Live events come through an
 * unbounded actor that is registered with MessageSubscription when the view model is built and
 * unregistered in onCleared. The actor holds all events until the first history load finishes,
 * drops them while currentTarget is null, fills in sender and quoted-message details, and then
 * hands them to messageCallback.
 */
package com.bravarex.chat.conversation

import androidx.lifecycle.MutableLiveData
import bean.MuteParams
import app.chat.data.ChatMessage
import app.chat.mute.fetchGroupInfoFlow
import app.chat.mute.fetchCompanyUserFlow
import chat.conversationId
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.MessageAction
import com.bravarex.chat.core.session.data.UserRepository
import com.seltavex.architecture.mvvm.LoadingViewModel
import contact.ContactManager
import contact.MessageRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import message.MessageSender
import app.message2.MessageSubscription
import prefs.ChatConfig
import prefs.DatabaseProvider
import app.repository.ChatRepository
import app.repository.ContractRepository
import app.repository.GroupRepository
import router.route
import settings.AppSettings
import target.FocusEvent
import app.chat.target.GroupMemberInfo
import app.chat.target.MessageEvent
import util.chatMessage
import util.focusInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 聊天页面 ViewModel
 */
class ChatViewModel(
    private val repository: ContractRepository,
    val chatRepo: ChatRepository,
    val groupRepo: GroupRepository,
    val userRepo: UserRepository,
    private val contactManager: ContactManager,
    private val messageSender: MessageSender,
    delegate: AppSettings
) : LoadingViewModel(), AppSettings by delegate {

    val messages = MutableLiveData<List<ChatMessage>>()
    val unreadCount = MutableLiveData<Int>()
    var currentTarget : String?  = null

    /**
     * Set to true by the first history load and never reset, so after that first page the actor
     * stops waiting.
     */
    private var historyLoaded = AtomicBoolean(false)

    val oaService = route<company.CompanyService>("/oa/service")
    val conversationState = MutableLiveData<GroupMemberInfo>()
    val loadFinished = MutableLiveData<Unit>()
    val unreadTotal = MutableLiveData<Int>()
    val scrollPosition = MutableLiveData<Int>()
    val visibleFlag = MutableLiveData<Boolean>()
    val selectedItem = MutableLiveData<ChatMessage>()
    /** The chat screen's settings (the message menu's audio channel). */
    val config get() = ChatConfig

    val focusState = MutableLiveData<MuteParams>()
    val pendingCount = MutableLiveData<Int>()
    val draftMessage = MutableLiveData<ChatMessage>()
    val lastMessage = MutableLiveData<ChatMessage>()

    val database: ChatDatabase
        get() = DatabaseProvider.getDatabase()

    /**
     * 加载历史消息
     *
     * @param target 目标ID
     * @param channelType 目标类型
     * @param datetime 起始位置（分页用）
     * @param loadCount 加载数量
     * @param needScroll 加载后是否滚动
     */
     fun getMessageHistory(
        target: String,
        channelType: Int,
        datetime: Long = Long.MAX_VALUE,
        loadCount: Int = ChatConfig.BLOCK_SIZE,
        needScroll: Boolean = false
    ) {
        launch {
            // 向上取整到 BLOCK_SIZE 的整数倍
            val safeCount = if (loadCount % ChatConfig.BLOCK_SIZE == 0) loadCount
            else (loadCount / ChatConfig.BLOCK_SIZE + 1) * ChatConfig.BLOCK_SIZE

            // With a BLOCK_SIZE of 20, for example, a loadCount of 25 becomes (25 / 20 + 1) * 20 =
            // 40, while 40 stays 40.
            val result = MessageRepository.getHistoryMessages(
                target, channelType, datetime, safeCount
            )
            // A group's rows show their senders, as the members are stored.
            if (channelType == 1) result.forEach { it.contact = contactManager.getGroupUserInfoFast(target, it.from) }
            messages.value = result
            // Only the first completed load changes the flag, and that releases the actor's
            // waiting loop.
            historyLoaded.compareAndSet(false, true)

            // Only a call that keeps the default Long.MAX_VALUE start, which is the newest page,
            // signals loadFinished; paging calls with an earlier datetime do not.
            if (datetime == Long.MAX_VALUE) {
                loadFinished.value = Unit
            }
            if (needScroll) {
                // Scrolls by the requested loadCount, not the rounded safeCount.
                scrollPosition.value = loadCount
            }
            // Runs after the page has been posted, so the list is already shown while each
            // message's focus state is looked up in turn.
            messages.value?.forEach { message ->
                refreshFocus(message, target)
            }
        }
    }

    private suspend fun refreshFocus(item: ChatMessage, target: String) {
        if (item.logId != 0L) {
            // Messages with a logId of 0 are skipped; the lookup uses the current address, or an
            // empty string when it is null.
            val isFocused = database.focusUserDao().hasFocused(item.logId, address.orEmpty())
            MessageSubscription.sendEvent(
                MessageAction.UPDATE_FOCUS, FocusEvent(item.logId, 0, target, isFocused)
            )
        }
    }

    /**
     * 接收消息更新的通道
     */
    val sendChannel = actor<MessageEvent>(capacity = Channel.UNLIMITED) {
        for (event in channel) {
            // Suspends the actor until history has loaded; events that arrive meanwhile stay
            // queued in the unlimited channel instead of being lost.
            while (!historyLoaded.get()) {
                yield() // 等待历史加载
            }
            // With no open conversation the event is consumed and dropped, not kept for later.
            if (currentTarget == null) continue
            // Contact updates pass for any conversation; focus events are matched by their focus
            // target, and all other events by the message's conversation id.
            if (event.action == MessageAction.UPDATE_CONTACT || currentTarget == (
                    if (event.action == MessageAction.UPDATE_FOCUS) event.focusInfo().target
                    else event.chatMessage().conversationId()
                )
            ) {
                if (event.action == MessageAction.ADD_MSG || event.action == MessageAction.UPDATE_STATE) { //填充消息的用户信息
                    if (event.chatMessage().contact == null) {
                        val u = event.chatMessage()
                        // A channelType of 0 is a one-to-one chat whose sender is looked up
                        // directly; any other type resolves the sender as a member of the
                        // message's target group.
                        val userInfo = if (u.channelType == 0) {
                            contactManager.getUserInfo(u.from, true)
                        } else {
                            contactManager.getGroupUserInfo(u.target, u.from)
                        }
                        u.contact = userInfo
                    }
                    val r = event.chatMessage().reference
                    // Only a quote whose message has not been loaded yet is resolved, from the
                    // database by its logId, together with that message's sender.
                    if (r != null && r.message == null) {
                        val message = database.messageDao().getMessage(r.logId)
                        if (message != null) {
                            val uu = if (message.channelType == 0) {
                                contactManager.getUserInfo(message.from, true)
                            } else {
                                contactManager.getGroupUserInfo(message.target, message.from)
                            }
                            message.contact = uu
                            r.message = message
                        } else {
                            r.message = null

                        }
                    }
                }
                // When no callback is set, the event is processed and then discarded.
                messageCallback?.invoke(event)
            }
        }
    }

    var messageCallback: ((MessageEvent) -> Unit)? = null

    override fun onCleared() {
        MessageSubscription.unregister(this)
    }

    init {
        MessageSubscription.register(this, sendChannel)
    }

    /**
     * 更新可见状态
     */
    fun setVisible(visible: Boolean) {
        visibleFlag.value = visible
    }

    /** Sends [message]; one with a file (its url a local path or content uri) is uploaded first. */
    fun sendMessage(url: String, message: ChatMessage) {
        if (message.msg.url.isNullOrEmpty()) launch { messageSender.send(url, message) } else uploadAttachment(url, message)
    }

    /**
     * 上传附件
     */
    fun uploadAttachment(url: String, message: ChatMessage?) {
        // Calls the sender directly on the caller's thread, unlike the plain send, which runs
        // inside launch.
        messageSender.upload(url, message)
    }

    /** The group [gid]'s row, refreshed from its server (ChatLiveDataObserver case 4 shows it). */
    fun getGroupInfo(gid: String?) = androidx.lifecycle.liveData { fetchGroupInfoFlow(this@ChatViewModel, gid) }

    /** The team member [address] (ChatObserver case 2 shows it): the stored row, then the OA server's. */
    fun getCompanyUser(address: String?) = androidx.lifecycle.liveData { fetchCompanyUserFlow(this@ChatViewModel, address) }

}
