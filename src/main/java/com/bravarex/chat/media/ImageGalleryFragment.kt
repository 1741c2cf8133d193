/*
 * Shows one chat image full screen and offers save, forward and a jump to the chat's file list.
 * The image comes from a forwarded-list entry, a chat message or a plain URL. newInstance packs
 * these choices into arguments; initView reads them back and resolves the forward entry, initData
 * builds the option menu and starts the Glide load, and initListener wires the taps. The options
 * bar hides itself 5 seconds after being shown, using one shared Runnable that every show or pause
 * cancels before any repost. Both the image load and forward() choose their source in the same
 * order: forward entry, then message, then URL.
 */
package com.bravarex.chat.media

import app.chat.mute.ChatDispatchListener
import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import entity.MessageParticipant as ChatParty
import message.MessageSource
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bravarex.chat.R
import com.bravarex.chat.adapter.DialogOptionAdapter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentImageGalleryBinding
import com.bravarex.chat.widget.BottomListDialog
import com.permissionx.guolindev.PermissionX
import app.utils.PermissionUtils
import app.interceptor.DownloadManager2
import app.binding.ObserverDispatcher
import kotlinx.coroutines.launch
import ext.getChatSession
import ext.currentUserId
import menu.MenuItem
import org.koin.android.ext.android.inject
import settings.AppSettings as UserRepository // currentUserId() and getChatSession() are the account's
import util.MsgIdUtils
import app.chat.media.ForwardFileChecker
import contact.ContactManager as MessageRepository // getUserInfo/getGroupInfo
import message.MessageContent.ForwardItem
import app.chat.data.ChatMessage
import app.chat.data.chatTarget
import app.media.forward.GalleryImageTarget
import app.ui.ext.ToastUtils

class ImageGalleryFragment : BizFragment(), View.OnClickListener {

    /**
     * Fades from fully opaque to fully transparent over 250 ms. hideOptions plays it right after
     * setting the bar to GONE.
     */
    private val hideAnimation = AlphaAnimation(1.0f, 0.0f).apply { duration = 250 }

    /**
     * Kept as one instance so that removeCallbacks can cancel a hide already posted by a tap or by
     * onResume.
     */
    private val hideOptionsRunnable = Runnable { hideOptions() }

    private val userRepository: UserRepository by inject()
    private val messageRepository: MessageRepository by inject()

    companion object {
        // forwardPos -1 means the message itself; any other value indexes the message's
        // forwardList. placeholder is only used when loading from url.
        fun newInstance(message: ChatMessage?, forwardPos: Int, url: String? = null, showGallery: Boolean, showOptions: Boolean = true, placeholder: Int = 0): ImageGalleryFragment {
            return ImageGalleryFragment().apply {
                arguments = bundleOf("message" to message, "forwardPos" to forwardPos, "url" to url, "showGallery" to showGallery, "showOptions" to showOptions, "placeholder" to placeholder)
            }
        }
    }

    /**
     * Filled in initData with Save and Forward entries, then handed to optionAdapter.
     */
    val menuItems = ArrayList<MenuItem>()
    private val binding by BizFragment.FragmentBindingDelegate(FragmentImageGalleryBinding::class.java, this)
    var message: ChatMessage? = null
    /**
     * -1 is the sentinel for "not a forwarded entry" and is checked in initView and
     * updateDownloadVisibility.
     */
    var forwardPos = -1
    var forwardItem: ForwardItem? = null
    var url: String? = null
    private var placeholderRes: Int = 0
    private var showGallery = true
    private var showOptions = true

    val optionAdapter by lazy { DialogOptionAdapter(requireContext()) }
    @JvmField var bottomDialog: BottomListDialog? = null // ImageLongClickListener's and group.ItemClickListener's name

    /**
     * Always returns false, so the caller still handles the back press; this only hides the
     * options bar first.
     */
    fun onBackPressed(): Boolean {
        hideOptions()
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getBoolean without a default gives false for a missing key. The true fallbacks below
        // therefore apply only when arguments itself is null.
        message = arguments?.getSerializable("message") as? ChatMessage
        forwardPos = arguments?.getInt("forwardPos", -1) ?: -1
        url = arguments?.getString("url")
        showGallery = arguments?.getBoolean("showGallery") ?: true
        showOptions = arguments?.getBoolean("showOptions") ?: true
        placeholderRes = arguments?.getInt("placeholder", 0) ?: 0
        // For example, forwardPos 2 picks the third forwardList entry. If message or its
        // forwardList is null, forwardItem stays null and the message path is used instead.
        if (forwardPos != -1) {
            forwardItem = message?.content?.forwardList?.let { data ->
                data[forwardPos]
            }
        }
        binding.llOptions.visibility = if (showOptions) View.VISIBLE else View.GONE
        binding.ivGallery.visibility = if (showGallery) View.VISIBLE else View.GONE
    }

    override fun initData() {
        menuItems.add(MenuItem(getString(R.string.biz_save), action = { saveImage(binding.ivDownload) }))
        menuItems.add(MenuItem(getString(R.string.chat_action_forward), action = { forward() }))
        optionAdapter.data = menuItems

        // Scales the image to fit inside the view while keeping its aspect ratio.
        val options = RequestOptions().optionalFitCenter()

        val target = GalleryImageTarget(this, binding.pvImage)

        // If none of forwardItem, message or url is set, nothing is loaded into pvImage.
        when {
            forwardItem != null -> {
                // forwardItem is only set from message's own logs, so message is non-null here.
                // GlideKeyRequest: the forwarded file under the enclosing chat's key (EncryptGlideModule's loader).
                Glide.with(this).load(loader.EncryptedModel(forwardItem!!.content.url.orEmpty(), app.chat.data.MessageUtils.getTargetId(message!!)))
                    .apply(options).into(target)
            }
            message != null -> {
                // The ChatMessage object itself is passed as the Glide model.
                Glide.with(this).load(message!!)
                    .apply(options).into(target)
            }
            url != null -> {
                // Only this path applies placeholderRes; its default is 0.
                Glide.with(this).load(url!!)
                    .apply(options.placeholder(placeholderRes)).into(target)
            }
        }

        // Called here and again in onResume, so the buttons reflect the state resolved in
        // initView.
        updateDownloadVisibility()
    }

    override fun initListener() {
        // A tap toggles the bar. If it is visible, the pending hide is cancelled and it hides now.
        // Otherwise it is shown only when showOptions allows, with a new 5000 ms auto-hide.
        binding.pvImage.setOnViewTapListener { _, _, _ ->
            if (binding.llOptions.visibility == View.VISIBLE) {
                binding.pvImage.removeCallbacks(hideOptionsRunnable)
                hideOptions()
            } else if (showOptions) {
                binding.llOptions.visibility = View.VISIBLE
                binding.pvImage.removeCallbacks(hideOptionsRunnable)
                binding.pvImage.postDelayed(hideOptionsRunnable, 5000L)
            }
        }

        binding.ivForward.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)
        binding.ivGallery.setOnClickListener(this)
    }

    override fun createView(): View {
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_forward -> {
                forward()
            }

            R.id.iv_download -> {
                saveImage(binding.ivDownload)
            }

            R.id.iv_gallery -> {
                // Needs a message to know the chat target. It opens the file management screen
                // with index 1, then finishes the hosting activity.
                message?.let {
                    ARouter.getInstance().build("/main/file_management").withString("target", it.chatTarget)
                        .withInt("channelType", it.channelType).withInt("index", 1).navigation()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * On every resume the bar is shown again and the 5 second timer restarts, as long as options
     * are enabled.
     */
    override fun onResume() {
        super.onResume()
        updateDownloadVisibility()
        if (showOptions) {
            binding.llOptions.visibility = View.VISIBLE
            binding.pvImage.removeCallbacks(hideOptionsRunnable)
            binding.pvImage.postDelayed(hideOptionsRunnable, 5000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending hide from running while the fragment is paused.
        binding.pvImage.removeCallbacks(hideOptionsRunnable)
    }

    /**
     * Download shows for a direct message, for a forward entry, or for a non-empty url. For
     * example, with a message and forwardPos 3 but no forwardList, forwardItem is null and the
     * first branch fails, so visibility depends on url alone.
     */
    private fun updateDownloadVisibility() {
        when {
            message != null && forwardPos == -1 -> {
                binding.ivDownload.visibility = View.VISIBLE
            }

            forwardItem != null -> {
                binding.ivDownload.visibility = View.VISIBLE
            }

            url.isNullOrEmpty() -> {
                binding.ivDownload.visibility = View.GONE
            }

            else -> {
                binding.ivDownload.visibility = View.VISIBLE
            }
        }

        // The gallery button needs both showGallery and a message, because its click handler reads
        // the message's chat target.
        binding.ivGallery.visibility = if (!showGallery || message == null) View.GONE else View.VISIBLE
    }

    private fun hideOptions() {
        binding.llOptions.visibility = View.GONE
        binding.llOptions.startAnimation(hideAnimation)
    }

    /**
     * Asks for storage read and write permission through PermissionX. PermissionUtils.configure
     * adjusts the builder before the request, and the result goes to ChatDispatchListener together
     * with the tapped view.
     */
    private fun saveImage(view: View) {
        val builder = PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionUtils.configure(builder, this)
        builder.request(ChatDispatchListener(this, view))
    }

    private fun forward() {
        when {
            // For a whole message, group info is looked up when channelType is non-zero and user
            // info otherwise. These build a MessageSource with the current user as sender and the
            // chat as the other party.
            message != null && forwardItem == null -> {
                lifecycleScope.launch {
                    val tempId = message!!
                    val info = if (tempId.channelType != 0) {
                        messageRepository.getGroupInfo(message?.chatTarget ?: "")
                    } else {
                        messageRepository.getUserInfo(message?.chatTarget ?: "", true)
                    }
                    val from = MessageSource(
                        message!!.channelType,
                        ChatParty(userRepository.currentUserId() ?: "", userRepository.getChatSession().nickname),
                        ChatParty(info.getId(), info.getDisplayName())
                    )
                    // The source is set on the clone rather than on the shown message.
                    val clone = message!!.clone().apply {
                        source = from
                    }
                    // checkForwardFile returns either an error, shown as a toast, or the messages
                    // to pass to the contact selection screen.
                    ForwardFileChecker.checkForwardFile(this@ImageGalleryFragment, arrayListOf(clone)) { error, messages ->
                        when {
                            error != null -> {
                                ToastUtils.show(this@ImageGalleryFragment, error)
                            }

                            else -> {
                                ARouter.getInstance().build("/main/contact_select").withSerializable("messages", messages).navigation()
                            }
                        }
                    }
                }
            }

            forwardItem != null -> {
                lifecycleScope.launch {
                    // A forward entry has no message of its own, so only its msgType and content
                    // are kept. It gets a new message id and the current time, and the other
                    // fields are zero, empty or null.
                    val data = ChatMessage(
                        0L,
                        MsgIdUtils.newMsgId(),
                        0,
                        "",
                        "",
                        System.currentTimeMillis(),
                        0,
                        forwardItem!!.msgType,
                        forwardItem!!.content,
                        null,
                        null
                    )
                    ForwardFileChecker.checkForwardFile(this@ImageGalleryFragment, arrayListOf(data)) { error, messages ->
                        when {
                            error != null -> {
                                ToastUtils.show(this@ImageGalleryFragment, error)
                            }

                            else -> {
                                ARouter.getInstance().build("/main/contact_select").withSerializable("messages", messages).navigation()
                            }
                        }
                    }
                }
            }

            else -> {
                lifecycleScope.launch {
                    // Without a message, this path downloads url rather than opening contact
                    // selection. A second request for a url already downloading only shows a
                    // toast.
                    if (DownloadManager2.isDownloading(url ?: "")) {
                        ToastUtils.show(this@ImageGalleryFragment, R.string.chat_tips_is_downloading)
                        return@launch
                    }
                    loading(true)
                    // Shows loading first, then observes the download result through
                    // ObserverDispatcher, tied to the view lifecycle.
                    DownloadManager2.download(url ?: "", false).observe(viewLifecycleOwner, ObserverDispatcher(this@ImageGalleryFragment))
                }
            }
        }
    }
    }
