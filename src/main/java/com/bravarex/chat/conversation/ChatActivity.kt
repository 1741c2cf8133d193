package com.bravarex.chat.conversation

import app.click2.NavClickListener
import android.media.MediaMetadataRetriever
import android.media.AudioManager
import android.media.MediaPlayer
import app.chat.mute.deleteMessageCoroutine
import app.chat.mute.VoicePlaybackListener
import android.Manifest
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.data.MessageUtils
import app.chat.media.ImageLoaderEngine
import app.chat.mute.ChatActionListener
import app.chat.mute.ChatResultListener
import app.chat.mute.DismissListener
import app.chat.mute.ItemClickListener
import app.file.ResultUtils
import app.ui.ext.dpIntToPx
import com.bravarex.chat.adapter.DialogOptionAdapter
import com.bravarex.chat.widget.BottomListDialog
import com.forjrking.lubankt.Luban
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref
import menu.MenuItem
import app.click.ClickDispatcher2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.chat.data.toPreviewText
import app.chat.data.toRecentLog
import app.message2.DomainConfig
import app.message2.MessageSubscription
import app.chat.mute.deleteMessageLogsCoroutine
import dialog.EasyDialog
import dialog.EasyDialogContract
import entity.Conversation
import java.io.File
import dtalk.biz.Biz
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.MessageAction
import com.bravarex.chat.databinding.ActivityChatBinding
import app.chat.ui.AudioMessageProvider
import app.chat.ui.BaseMessageProvider
import app.chat.ui.VideoMessageProvider
import com.bravarex.chat.media.manager.MediaManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch
import message.MessageContent
import message.MessageSender
import util.MsgIdUtils
import util.focusInfo
import androidx.core.widget.doOnTextChanged
import org.koin.android.ext.android.get
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.chat.media.ForwardFileChecker
import app.chat.mute.ContactSelectResultHandler
import app.chat.target.GroupMemberInfo
import app.chat.target.MessageEvent
import app.chat.mute.ChatActivityRunnable
import app.chat.mute.ChatLiveDataObserver
import app.chat.mute.ChatObserver
import app.chat.mute.MuteUserCoroutine
import bean.MuteParams
import com.bravarex.chat.widget.MutePopupWindow
import app.chat.target.ChatTargetOwner
import com.bravarex.chat.ui.ContactSelectActivity

/**
 * 聊天页面: the conversation with [address] (a user, or a group when [channelType] is 1), titled [name],
 * opened at the message [fromMsgId] when given.
 */
@Route(path = "/main/chat")
class ChatActivity : BizActivity() {

    @Autowired
    @JvmField
    var channelType: Int = 0

    @Autowired
    @JvmField
    var address: String? = null

    @Autowired
    @JvmField
    var name: String? = null

    @Autowired
    @JvmField
    var fromMsgId: String? = null

    val binding by init { ActivityChatBinding.inflate(layoutInflater) }

    val viewModel: ChatViewModel by lazy(ChatActivityViewModelProvider(this, ChatActivityViewModelOwner(this)))

    /** The chat server of this conversation. */
    val url: String get() = DomainConfig.chatUrl

    /** The message the next text quotes (the menu's "reference" option), shown as the input's hint. */
    var quoteMessage: ChatMessage? = null
        set(value) {
            field = value
            binding.chatInputView.binding.etInput.hint = value?.msg?.content
        }

    /** The conversation's messages, oldest first; each row shows its text and the text it quotes. */
    lateinit var mAdapter: BaseProviderMultiAdapter<ChatMessage>

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        title = name ?: address
        // The title bar's action: the chat's info or its files (NavClickListener.CHAT_ACTION).
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.ctbTitle.setRightText(getString(R.string.chat_home_action_more))
        binding.ctbTitle.setOnRightClickListener { NavClickListener.CHAT_ACTION.onClick(it) }
        // Voice (2) and video (4) rows are app.chat.ui's providers; a content click acts as the row's, a check past the limit is told.
        val config = object : BaseMessageProvider.ProviderConfig {
            override fun onItemClick(view: View, message: ChatMessage) { mAdapter.getOnItemClickListener()?.onItemClick(mAdapter, view, mAdapter.getItemPosition(message)) }
            override fun select(message: ChatMessage, overLimit: Boolean) { if (overLimit) app.ui.ext.ToastUtils.show(this@ChatActivity, getString(R.string.chat_tips_select_limit)) }
        }
        mAdapter = object : BaseProviderMultiAdapter<ChatMessage>() {
            override fun getItemType(data: List<ChatMessage>, position: Int) = data[position].msgType.takeIf { it == 2 || it == 4 } ?: 0
            override fun convert(holder: BaseViewHolder, item: ChatMessage) = super.convert(holder, item).also {
                holder.setGone(R.id.cb_select, viewModel.visibleFlag.value != true)
                // A sent message on the right, a received one on the left; in a group, under its sender's name.
                (holder.itemView as LinearLayout).gravity = if (MessageUtils.isMine(item)) Gravity.END else Gravity.START
                holder.setGone(R.id.tv_sender, channelType != 1 || MessageUtils.isMine(item))
                    .setText(R.id.tv_sender, item.contact?.getDisplayName() ?: item.from)
            }
        }
        mAdapter.addItemProvider(AudioMessageProvider(config))
        mAdapter.addItemProvider(VideoMessageProvider(config))
        mAdapter.addItemProvider(object : BaseItemProvider<ChatMessage>() {
            override val itemViewType = 0
            override val layoutId = R.layout.item_chat_text
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                holder.setText(R.id.tv_message, item.msg.content ?: item.msg.fileName ?: item.msg.wish ?: item.msg.cardName ?: item.toRecentLog.toPreviewText())
                holder.setText(R.id.tv_reference, item.reference?.message?.msg?.content)
                holder.setGone(R.id.tv_focus, item.logId !in focused)
                holder.getView<android.widget.CheckBox>(R.id.cb_select).isChecked = item.selected
                holder.getView<View>(R.id.tv_message).setBackgroundResource(if (MessageUtils.isMine(item)) R.drawable.img_chat_send else R.drawable.img_chat_receive)
            }
        })
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = mAdapter
        mAdapter.setOnItemLongClickListener { _, view, position ->
            // The row is marked while its menu is open (DismissListener 0).
            view.setBackgroundResource(R.color.biz_blue_tips_light)
            app.ui.listener.MessagePopup(this, viewModel, mAdapter.data[position]).apply {
                b.setOnDismissListener(DismissListener(Ref.ObjectRef<View>().also { it.element = view }))
            }.show(view)
            true
        }
        // A quoted file is downloaded, then opened in its detail screen.
        mAdapter.addChildClickViewIds(R.id.tv_reference, R.id.tv_focus)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val message = mAdapter.data[position]
            // A focused message's mark lists who focused it.
            if (view.id == R.id.tv_focus) return@setOnItemChildClickListener MessageFocusDialogFragment().apply {
                arguments = android.os.Bundle().apply { putLong("gid", address?.toLongOrNull() ?: 0L); putLong("logId", message.logId) }
            }.show(supportFragmentManager, "focus")
            message.reference?.message?.takeIf { it.msgType == Biz.MessageType.File.number }?.let { observeReferenceClickState(it) }
            // A quoted text opens in the large text screen.
            if (message.reference?.message?.msgType == Biz.MessageType.Text.number) openLargeText(message, true)
            // A quoted picture is downloaded, then shown alone in the gallery (ChatEventObserver type 0).
            message.reference?.message?.takeIf { it.msgType == Biz.MessageType.Image.number }?.let { observeReferenceClick(it, this, view) }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val message = mAdapter.data[position]
            // In multi-select, a click checks or unchecks the row.
            if (viewModel.visibleFlag.value == true) {
                message.selected = !message.selected
                return@setOnItemClickListener mAdapter.notifyItemChanged(position)
            }
            // A voice message is downloaded, then played (or stopped).
            if (message.msgType == Biz.MessageType.Audio.number) observeLayoutClick(message, this)
            // A text opens in the large text screen.
            if (message.msgType == Biz.MessageType.Text.number) openLargeText(message, false)
            // A picture or video opens the gallery at it, among the chat's pictures and videos.
            if (message.msgType == Biz.MessageType.Image.number || message.msgType == Biz.MessageType.Video.number) {
                val media = ArrayList(mAdapter.data.filter { it.msgType == Biz.MessageType.Image.number || it.msgType == Biz.MessageType.Video.number })
                ARouter.getInstance().build("/main/image_gallery").withSerializable("messages", media).withInt("index", media.indexOf(message)).navigation(this)
            }
            // A file opens its detail screen.
            if (message.msgType == Biz.MessageType.File.number) ARouter.getInstance().build("/main/file_detail")
                .withSerializable("file", message.file).withSerializable("message", message).navigation(this)
            // A red packet row opens its packet's dialog.
            if (message.msgType == Biz.MessageType.RedPacket.number) (ARouter.getInstance().build("/red_packet/red_packet_dialog")
                .withString("packetId", message.msg.packetId).withSerializable("message", message)
                .navigation(this) as androidx.fragment.app.DialogFragment).show(supportFragmentManager, "red_packet")
            // A contact card's row opens the contact's info.
            if (message.msgType == Biz.MessageType.ContactCard.number) ARouter.getInstance().build("/main/contact_info")
                .withString("address", message.msg.cardId).navigation(this)
            // A merged forward's row opens its messages.
            if (message.msgType == Biz.MessageType.Forward.number) ARouter.getInstance().build("/main/forward_list")
                .withSerializable("message", message).navigation(this)
        }
    }

    override fun initData() {
        val target = address ?: return
        // The account's chat server connections: opened here when nothing opened them before.
        ChatActivityConnectionManagerProvider(this)()
        viewModel.currentTarget = target
        // The conversation is read: its session's unread count goes, and with it the session tab's badge and the
        // notifications' count.
        lifecycleScope.launch {
            viewModel.database.recentSessionDao().run {
                clearUnread(target, channelType)
                ResultUtils.setBadgeCount(this@ChatActivity, getUnreadCount().toInt())
            }
        }
        viewModel.messages.observe(this, ChatLiveDataObserver(this, 6))
        viewModel.loadFinished.observe(this, ChatObserver(this, 5))
        viewModel.scrollPosition.observe(this, ChatObserver(this, 4))
        viewModel.messageCallback = ChatLiveDataObserver(this, 9)::onChanged
        viewModel.getMessageHistory(target, channelType)
        // The group's row, as its signals keep it; a peer's team, as the OA server has it.
        if (channelType == 1) viewModel.getGroupInfo(target).observe(this, ChatLiveDataObserver(this, 4))
        else viewModel.getCompanyUser(target).observe(this, ChatObserver(this, 2))
        viewModel.visibleFlag.observe(this, ChatObserver(this, 0))
        viewModel.selectedItem.observe(this, ChatObserver(this, 1))
        viewModel.focusState.observe(this, ChatObserver(this, 6))
    }

    override fun setEvent() {
        binding.chatInputView.onSendText = { text ->
            // A quote names the quoted message and the first message of its thread.
            val reference = quoteMessage?.let { Conversation(it.reference?.topic ?: it.logId, it.logId) }
            quoteMessage = null
            val content = MessageContent.createText(text, mentions.toList().takeIf { it.isNotEmpty() })
            mentions.clear()
            val message = ChatMessage(0, "", channelType, "", address.orEmpty(), 0, 0, 1, content, null, reference)
            lifecycleScope.launch { get<MessageSender>().send(DomainConfig.chatUrl, message) }
        }
        // In a group, an "@" typed opens the mention picker (AtSelectorDialogFragment); the member picked is written after it.
        if (channelType == 1) binding.chatInputView.binding.etInput.doOnTextChanged { text, start, _, count ->
            if (count == 1 && text?.getOrNull(start) == '@') AtSelectorDialogFragment().apply {
                arguments = android.os.Bundle().apply { putString("gid", address) }
                onSelected = { id, name ->
                    mentions.add(id)
                    this@ChatActivity.binding.chatInputView.binding.etInput.text.insert(start + 1, "$name ")
                }
            }.show(supportFragmentManager, "at")
        }
        // The input's panel ("+"): pictures and videos, the camera, a file, a one-to-one chat's calls, a contact card.
        val panelHeight = dpIntToPx(56)
        val layouts = listOf(ChatActivityContainerHelper(this, binding.rlContainer, panelHeight, 0),
            ChatActivityBottomHelper(this, binding.flBottom, panelHeight, 0))
        binding.chatInputView.onExpandChanged = { layouts.forEach { it.update() } }
        binding.tvInputRtc.visibility = if (channelType == 0) View.VISIBLE else View.GONE
        binding.tvInputMedia.setOnClickListener { request(ChatResultListener(this, 0), Manifest.permission.READ_EXTERNAL_STORAGE) }
        binding.tvInputShoot.setOnClickListener { request(ChatResultListener(this, 1), Manifest.permission.CAMERA) }
        binding.tvInputFile.setOnClickListener { request(ChatActionListener(this, 0), Manifest.permission.READ_EXTERNAL_STORAGE) }
        binding.tvInputRtc.setOnClickListener {
            showBottomList(0, MenuItem(getString(R.string.chat_action_voice_call)) { request(ChatActionListener(this, 1), Manifest.permission.RECORD_AUDIO) },
                MenuItem(getString(R.string.chat_action_video_call)) { request(ChatActionListener(this, 1), Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) })
        }
        binding.tvInputCard.setOnClickListener { cardSelect.launch(1) }
        binding.chatInputView.binding.btnRecord.onRecorded = { path, seconds ->
            sendMedia(Biz.MessageType.Audio, MessageContent().apply { url = path; duration = seconds })
        }
        // The multi-select bar: delete, and forward the checked messages each on its own or merged into one.
        listOf(binding.tvDeleteSelected, binding.llForward, binding.llBatchForward).forEach { it.setOnClickListener(ClickDispatcher2(this)) }
        // At the top of the list, the page before the oldest message shown: asked once for each oldest time.
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var asked: Long? = null
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val oldest = mAdapter.data.firstOrNull() ?: return
                if (!recyclerView.canScrollVertically(-1) && oldest.datetime != asked) {
                    asked = oldest.datetime
                    viewModel.getMessageHistory(address.orEmpty(), channelType, oldest.datetime, needScroll = true)
                }
            }
        })
    }

    /** A muted member (its own mute, or mute-all over a plain member) can't write: the input is closed, its hint says why. */
    fun onGroupChanged(group: model.Group) {
        title = group.getDisplayName()
        val me = group.person ?: return
        viewModel.conversationState.value = me
        closeInput(when {
            me.getMuteTime() > System.currentTimeMillis() -> R.string.chat_tips_mute_state2
            group.muteType == 1 && me.getRole() == 0 -> R.string.chat_tips_mute_state1
            else -> null
        })
    }

    /** The input closed, its hint saying why ([tip]), or open. */
    private fun closeInput(tip: Int?) {
        binding.chatInputView.binding.etInput.isEnabled = tip == null
        binding.chatInputView.binding.tvSend.isEnabled = tip == null
        binding.chatInputView.binding.etInput.hint = tip?.let(::getString)
    }

    /** A picture picked (and made ready) to send. */
    fun onImagePicked(file: File) = SendImageFileLambda(this).invoke(file)

    /** A picture picked at [uri] is compressed (a JPEG in the cache's Pictures), then sent. */
    fun compressImage(uri: Uri) = Luban.with(this).load(uri).apply {
        outPutDir = File(externalCacheDir ?: cacheDir, "Pictures").apply { mkdirs() }.absolutePath
        compressObserver {
            onStart = ShowLoadingLambda(this@ChatActivity)
            onSuccess = SendImageFileLambda(this@ChatActivity)
            onError = ShowErrorToastLambda(this@ChatActivity)
            onCompletion = DismissLambda(this@ChatActivity)
        }
    }.launch()

    /** The pictures and videos picked in PictureSelector: each is sent. */
    private val mediaPicked = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) = result.orEmpty().forEach {
            val path = it.path ?: return@forEach
            if (it.mimeType?.startsWith("video") == true) onVideoPicked(File(it.realPath ?: path))
            else compressImage(if (ResultUtils.isUriPath(path)) Uri.parse(path) else Uri.fromFile(File(path)))
        }

        override fun onCancel() {}
    }

    /** The system's file picker: the file picked is sent. */
    private val filePick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onFilePicked(it.toString()) } }

    /** Asks for [permissions]; [callback] gets the answer (PermissionX). */
    private fun request(callback: com.permissionx.guolindev.callback.RequestCallback, vararg permissions: String) {
        binding.chatInputView.setExpand(false)
        PermissionX.init(this).permissions(*permissions).request(callback)
    }

    /** A bottom list of [options]; a pick goes through ItemClickListener [type] (0 the calls, 1 the title bar's). */
    private fun showBottomList(type: Int, vararg options: MenuItem) {
        val adapter = DialogOptionAdapter(this).apply { data = options.toList() }
        BottomListDialog.create(this, adapter, dpIntToPx(56 * options.size)).apply { setOnItemClickListener(ItemClickListener(this, this@ChatActivity, type)) }.show()
    }

    /** The title shows in the title bar (the theme has no action bar). */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        binding.ctbTitle.setTitle(title)
    }

    /** A video picked to send: its size and whole seconds are read from the file. */
    fun onVideoPicked(file: File) {
        val meta = MediaMetadataRetriever().apply { setDataSource(file.path) }
        fun read(key: Int) = meta.extractMetadata(key)?.toIntOrNull() ?: 0
        sendMedia(Biz.MessageType.Video, MessageContent().apply {
            url = file.path
            width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            duration = read(MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000
        })
        meta.release()
    }

    /** Sends a voice or video message with its local file, uploaded first (as SendImageFileLambda sends a picture). */
    private fun sendMedia(type: Biz.MessageType, content: MessageContent) = viewModel.sendMessage(url, ChatMessage(0, MsgIdUtils.newMsgId(),
        channelType, viewModel.address.orEmpty(), address.orEmpty(), System.currentTimeMillis(), 0, type.number, content, null, null))

    /** A file picked to send (the file picker's result: a content uri or a path). */
    fun onFilePicked(uri: String) = lifecycleScope.launch { SendFileCoroutine(this@ChatActivity, uri).invokeSuspend() }

    /** Sends the file at [path] ([name], [size] bytes, [md5]) as a file message, uploaded first. */
    fun sendFileMsg(path: String, name: String, size: Long, md5: String) {
        val content = MessageContent().apply { fileName = name; fileSize = size; fileMd5 = md5; url = path }
        viewModel.uploadAttachment(DomainConfig.chatUrl,
            ChatMessage(0, "", channelType, "", address.orEmpty(), 0, 0, Biz.MessageType.File.number, content, null, null))
    }

    /** A message of this conversation: a new one is added at the end, a known one redrawn with its state. */
    private fun onMessageEvent(action: MessageAction, data: Any) {
        val message = data as? ChatMessage ?: return
        val index = mAdapter.data.indexOfFirst { it.msgId == message.msgId }
        when (action) {
            MessageAction.ADD_MSG -> if (index < 0) {
                mAdapter.addData(message)
                binding.rvMessage.scrollToPosition(mAdapter.itemCount - 1)
            }
            MessageAction.UPDATE_STATE -> if (index >= 0) {
                mAdapter.data[index] = message
                notifyMessageState(message, message.state)
            }
            // A revoked message becomes its notice; a deleted one leaves the list.
            MessageAction.REVOKE_MSG -> if (index >= 0) mAdapter.setData(index, message)
            MessageAction.REMOVE_MSG -> if (index >= 0) mAdapter.removeAt(index)
            else -> {}
        }
    }

    /** The members @-mentioned in the text being written ("ALL": everyone). */
    private val mentions = ArrayList<String>()

    /** The messages someone focused: their rows show the focus mark. */
    private val focused = HashSet<Long>()

    /** A message focused (by this account, or by [state][target.FocusEvent.state] users): its row shows the mark. */
    private fun onFocusChanged(focus: target.FocusEvent) {
        if (!focus.focused && focus.state == 0) return
        focused.add(focus.logId)
        mAdapter.data.indexOfFirst { it.logId == focus.logId }.takeIf { it >= 0 }?.let { mAdapter.notifyItemChanged(it) }
    }

    /** The contact-card picker (/main/contact_select) for the friends ([channelFilter][ContactSelectActivity] 1): its pick comes back as "contact". */
    private val cardSelect = registerForActivityResult(object : ActivityResultContract<Int, ChatTargetOwner?>() {
        override fun createIntent(context: Context, input: Int) = Intent(context, ContactSelectActivity::class.java).putExtra("channelFilter", input)
        override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getSerializableExtra("contact") as? ChatTargetOwner
    }, ContactSelectResultHandler(this) as androidx.activity.result.ActivityResultCallback<ChatTargetOwner?>)

    /** The camera (/main/capture, whose photo comes back as its Uri under "result"): ActivityResultHandler type 0 sends the photo. */
    val photoCapture = registerForActivityResult(object : ActivityResultContract<Unit, android.net.Uri?>() {
        override fun createIntent(context: Context, input: Unit) = Intent(context, com.bravarex.chat.ui.CaptureActivity::class.java)
        override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getParcelableExtra<android.net.Uri>("result")
    }, app.chat.mute.ActivityResultHandler(this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    /** The voice message playing, and its player. */
    internal var player: MediaPlayer? get() = MediaManager.instance.player; set(v) { MediaManager.instance.player = v }
    private var playing: ChatMessage? = null

    /** Plays a downloaded voice message; the one playing is stopped instead. */
    fun playOrPauseAudio(message: ChatMessage) {
        val same = playing?.msgId == message.msgId
        player?.release()
        player = null
        playing = null
        if (same) return
        // The message menu's speaker or earpiece (ChatConfig.audioChannel is the AudioManager mode).
        (getSystemService(AUDIO_SERVICE) as AudioManager).apply { mode = viewModel.config.audioChannel; isSpeakerphoneOn = mode == AudioManager.MODE_NORMAL }
        player = MediaPlayer().apply {
            setDataSource(message.msg.localPath)
            setOnCompletionListener(VoicePlaybackListener(this@ChatActivity, message))
            prepare()
            start()
        }
        playing = message
        MediaManager.currentMsgId = message.msgId
        message.isRead = true
        mAdapter.notifyDataSetChanged()
    }

    /** A voice message still playing when the screen goes is stopped, and its player let go. */
    override fun onDestroy() {
        if (playing != null) {
            player?.release()
            player = null
            playing = null
        }
        super.onDestroy()
    }

    companion object {
        /** ChatLiveDataObserver case 6: the first page replaces the list; an older page goes on top. */
        @JvmStatic
        fun onListChanged(activity: ChatActivity, page: List<ChatMessage>) = with(activity.mAdapter) { if (data.isEmpty()) setList(page) else addData(0, page) }

        /** ChatObserver case 5: the first page loaded; the list goes to its end once laid out (ChatActivityRunnable 0). */
        @JvmStatic
        fun onEvent(activity: ChatActivity, unit: Unit?) = activity.binding.rvMessage.post(ChatActivityRunnable(activity, 0))

        @JvmStatic
        fun onDelayedTask(activity: ChatActivity) = activity.binding.rvMessage.scrollToPosition(activity.mAdapter.itemCount - 1)

        /** ChatObserver case 4: an older page shown, the list stays where it was. */
        @JvmStatic
        fun onIndexChanged(activity: ChatActivity, index: Int) = activity.binding.rvMessage.scrollToPosition(index)

        /** ChatLiveDataObserver's default case: a focus, or a message of this conversation. */
        @JvmStatic
        fun onMessageEvent(activity: ChatActivity, event: MessageEvent) =
            if (event.action == MessageAction.UPDATE_FOCUS) activity.onFocusChanged(event.focusInfo()) else activity.onMessageEvent(event.action, event.data)

        /** ChatLiveDataObserver case 4: the group's row. */
        @JvmStatic
        fun onGroupChanged(activity: ChatActivity, group: model.Group?) = group?.let(activity::onGroupChanged)

        /** ChatObserver case 0: multi-select shows the rows' check boxes and the bar in place of the input. */
        @JvmStatic
        fun onFlagChanged(activity: ChatActivity, multiSelect: Boolean) = with(activity) {
            binding.multiSelectBar.visibility = if (multiSelect) View.VISIBLE else View.GONE
            binding.chatInputView.visibility = if (multiSelect) View.GONE else View.VISIBLE
            if (!multiSelect) mAdapter.data.forEach { it.selected = false }
            mAdapter.notifyDataSetChanged()
        }

        /** ChatObserver case 1: the message picked in its menu is quoted by the next text; the keyboard opens (ChatActivityRunnable 1). */
        @JvmStatic
        fun onMessageChanged(activity: ChatActivity, message: ChatMessage) {
            activity.quoteMessage = message
            activity.binding.root.post(ChatActivityRunnable(activity, 1))
        }

        /** ChatObserver case 2: the peer's team is shown under the title. */
        @JvmStatic
        fun onCompanyUserChanged(activity: ChatActivity, user: company.CompanyUser?) {
            activity.title = "${activity.name ?: activity.address}${user?.takeIf { it.entName.isNotEmpty() }?.let { " (${it.entName})" }.orEmpty()}"
        }

        /** ChatObserver case 6: a member picked to mute; the time picked mutes them (ChatDispatchListener case 1). */
        @JvmStatic
        fun onMuteParamsChanged(activity: ChatActivity, params: MuteParams) = MutePopupWindow(activity, app.chat.mute.ChatDispatchListener(params, activity))
            .showAtLocation(activity.binding.root, android.view.Gravity.CENTER, 0, 0)

        /** ChatDispatchListener case 0: a permission request's answer (the chat's own requests answer through ChatResultListener and ChatActionListener). */
        @JvmStatic
        fun onPermissionResultWithCallback(callback: (Boolean) -> Unit, activity: ChatActivity, allGranted: Boolean, granted: List<*>, denied: List<*>) = callback(allGranted)

        @JvmStatic
        fun onMuteDurationChosen(params: MuteParams, activity: ChatActivity, duration: Long) {
            params.muteTime = duration
            activity.viewModel.launch { MuteUserCoroutine(activity.viewModel, params)() }
        }

        /** ChatLiveDataObserver case 1: the view model's loading state. */
        @JvmStatic
        fun onLoadingStateChanged(activity: ChatActivity, state: state.LoadingState) = activity.setupLoading(state)

        /** ChatLiveDataObserver cases 2 and 7: a message added to, or redrawn in, the list. */
        @JvmStatic
        fun onMessageAdded(activity: ChatActivity, message: ChatMessage) = activity.onMessageEvent(MessageAction.ADD_MSG, message)

        @JvmStatic
        fun onMessageUpdated(activity: ChatActivity, message: ChatMessage) = activity.onMessageEvent(MessageAction.UPDATE_STATE, message)

        /** ChatLiveDataObserver case 3: the friend's row; the title follows its name or remark. */
        @JvmStatic
        fun onContactErrorChanged(activity: ChatActivity, contact: model.ContactError?) {
            contact?.let { activity.title = it.getDisplayName() }
        }

        /** ChatLiveDataObserver case 8: this account as a member: muted, it can't write. */
        @JvmStatic
        fun onGroupMemberInfoChanged(activity: ChatActivity, me: GroupMemberInfo) =
            activity.closeInput(R.string.chat_tips_mute_state2.takeIf { me.getMuteTime() > System.currentTimeMillis() })

        /** Cases no value of ChatViewModel feeds (nothing sets its Int counts; no pair): see the README. */
        @JvmStatic
        fun onPairChanged(activity: ChatActivity, pair: Pair<*, *>) = Unit

        @JvmStatic
        fun onIntegerChanged(activity: ChatActivity, value: Int) = Unit

        @JvmStatic
        fun onCountChanged(activity: ChatActivity, value: Int) = Unit

        @JvmStatic
        fun onNumberChanged(activity: ChatActivity, value: Int) = Unit

        /** app.click.ClickDispatcher2 case 4: the multi-select bar's buttons. */
        @JvmStatic
        fun handleClick(activity: ChatActivity, view: View): Unit = with(activity) {
            when (view) {
                binding.tvDeleteSelected -> EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setMessage(getString(R.string.chat_dialog_delete_messages))
                    .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
                    .setRightListener(app.click2.TaskCallback(this, ArrayList(mAdapter.data.filter { it.selected })))
                    .build(this).show()
                binding.llForward -> ForwardFileChecker.checkForwardFile(this, ArrayList(mAdapter.data.filter { it.selected }), ChatActivityForwardCallback(this))
                else -> ForwardFileChecker.checkForwardFile(this, ArrayList(mAdapter.data.filter { it.selected }), ForwardSelectedMessages(this))
            }
        }

        /** The title bar's action: the chat's info (a group's /main/group_info, or the peer's /main/contact_info), or its files. */
        @JvmStatic
        fun onChatActionClick(view: View) {
            val activity = view.context as? ChatActivity ?: return
            activity.showBottomList(1, MenuItem(activity.getString(R.string.chat_action_info)) {
                if (activity.channelType == 1) ARouter.getInstance().build("/main/group_info").withLong("groupId", activity.address!!.toLong()).navigation(activity)
                else ARouter.getInstance().build("/main/contact_info").withString("address", activity.address).navigation(activity)
            }, MenuItem(activity.getString(R.string.chat_title_file_management)) {
                ARouter.getInstance().build("/main/file_management").withString("target", activity.address).withInt("channelType", activity.channelType).navigation(activity)
            })
        }

        /** ItemClickListener case 0: the calls' bottom list. */
        @JvmStatic
        fun onBottomListItemClick(dialog: BottomListDialog, activity: ChatActivity, parent: AdapterView<*>, view: View?, position: Int, id: Long) = choose(dialog, parent, position)

        /** ItemClickListener case 1: the title bar's bottom list. */
        @JvmStatic
        fun onBottomListItemSelected(dialog: BottomListDialog, activity: ChatActivity, parent: AdapterView<*>, view: View?, position: Int, id: Long) = choose(dialog, parent, position)

        private fun choose(dialog: BottomListDialog, parent: AdapterView<*>, position: Int) {
            (parent.getItemAtPosition(position) as MenuItem).action()
            dialog.cancel()
        }

        /** ChatResultListener 0: reading pictures and videos allowed, PictureSelector picks them. */
        @JvmStatic
        fun onPermissionResult(activity: ChatActivity, allGranted: Boolean, granted: List<*>, denied: List<*>) {
            if (allGranted) PictureSelector.create(activity).openGallery(PictureMimeType.ofAll()).maxSelectNum(9).isCamera(false)
                .theme(R.style.chat_picture_style).imageEngine(ImageLoaderEngine.instance).forResult(activity.mediaPicked)
        }

        /** ChatResultListener 1: the camera allowed, a photo is taken (/main/capture; ActivityResultHandler 0 sends it). */
        @JvmStatic
        fun onPermissionRequestResult(activity: ChatActivity, allGranted: Boolean, granted: List<*>, denied: List<*>) {
            if (allGranted) activity.photoCapture.launch(Unit)
        }

        /** ChatActionListener 0: reading files allowed, the system's picker picks one. */
        @JvmStatic
        fun onPermissionCheckResult(activity: ChatActivity, allGranted: Boolean, granted: List<*>, denied: List<*>) {
            if (allGranted) activity.filePick.launch("*/*")
        }

        /** ChatActionListener 1: the microphone (and for a video call the camera) allowed, the call is placed. */
        @JvmStatic
        fun onPermissionGrantResult(activity: ChatActivity, allGranted: Boolean, granted: List<*>, denied: List<*>) {
            if (allGranted) (if (Manifest.permission.CAMERA in granted) StartVideoCallLambda(activity) else StartAudioCallLambda(activity))()
        }

        /** ChatActionListener's confirm: the multi-select delete confirmed (no dialog of the chat takes a dialog.ConfirmListener). */
        @JvmStatic
        fun onConfirmed(activity: ChatActivity) = deleteMessages(activity, activity.mAdapter.data.filter { it.selected })

        /** DismissListener 0: a message's menu closed, its row is no longer marked. */
        @JvmStatic
        fun onPopupDismissed(row: Ref.ObjectRef<*>) {
            (row.element as? View)?.background = null
        }

        /** ActivityResultHandler type 0: the camera's photo, sent as a picked picture is (none when nothing was taken). */
        @JvmStatic
        fun onImageResult(activity: ChatActivity, uri: android.net.Uri?) {
            uri?.path?.let { activity.onImagePicked(File(it)) }
        }

        /** A voice message played to its end: its player is let go. */
        @JvmStatic
        fun onVoicePlaybackCompleted(activity: ChatActivity, message: ChatMessage, player: MediaPlayer) {
            player.release()
            if (activity.playing === message) {
                activity.player = null
                activity.playing = null
            }
        }

        /** The contact picked for a card: sent to this chat as a contact card (type 1, a user). */
        @JvmStatic
        fun onTargetSelected(activity: ChatActivity, target: ChatTargetOwner?) = target?.let {
            activity.viewModel.sendMessage(activity.url, ChatMessage(0, "", activity.channelType, "", activity.address.orEmpty(), 0, 0,
                Biz.MessageType.ContactCard.number, MessageContent().apply {
                    cardType = 1; cardId = it.getId(); cardName = it.getDisplayName(); cardAvatar = it.avatar.orEmpty()
                }, null, null))
        }

        /** A download's result for [message] (ChatActivityObserver kind 0): a failure is told. */
        @JvmStatic
        fun onMessageResult(message: ChatMessage, activity: ChatActivity, result: result.Result<*>) {
            if (result is result.Result.Failure) app.ui.ext.ToastUtils.show(activity,
                activity.getString(R.string.chat_tips_download_fail, result.exception.message))
        }

        /** TaskCallback case 2: deleting [message] confirmed. */
        @JvmStatic
        fun onMessageAction(activity: ChatActivity, message: ChatMessage, dialog: EasyDialogContract) = onMessagesAction(activity, arrayListOf(message), dialog)

        /** TaskCallback case 3: deleting the checked [messages] confirmed. */
        @JvmStatic
        fun onMessagesAction(activity: ChatActivity, messages: ArrayList<ChatMessage>, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            deleteMessages(activity, messages)
        }

        /** RouteCallbackDispatcher case 1: deleting the checked messages confirmed, as TaskCallback case 3. */
        @JvmStatic
        fun onDialogConfirm(activity: ChatActivity, dialog: EasyDialogContract) =
            onMessagesAction(activity, ArrayList(activity.mAdapter.data.filter { it.selected }), dialog)

        private fun deleteMessages(activity: ChatActivity, checked: List<ChatMessage>) = with(activity) {
            viewModel.launch {
                viewModel.deleteMessageLogsCoroutine(address.orEmpty(), channelType, checked.map { it.msgId to it.logId })
                checked.forEach { MessageSubscription.removeMessage(it) }
            }
            viewModel.setVisible(false)
        }
    }

    /** The large text screen (/main/large_text) with [message]'s text, or with the text it quotes ([isRef]). */
    private fun openLargeText(message: ChatMessage, isRef: Boolean) =
        ARouter.getInstance().build("/main/large_text").withSerializable("message", message).withBoolean("isRef", isRef).navigation(this)

    /** Calls the peer: 1 audio, 2 video. */
    fun startRTCCall(type: Int) {
        ARouter.getInstance().build("/rtc/call").withString("target", address).withInt("type", type).navigation(this)
    }
}
