/*
 * Handles the video gallery's control bar actions by reading and driving the
 * VideoGalleryFragment's state. Forwarding takes one of three paths, depending on what the
 * fragment holds. A stored message is cloned and tagged with its source. A bare chat item is
 * wrapped in a new message. A plain file URL is downloaded first. The two message paths run
 * ForwardFileChecker inside the fragment's lifecycle scope, then either toast the error or open
 * the contact picker with the checked list.
 */
package app.media.forward

import android.view.View
import androidx.lifecycle.lifecycleScope
import util.MsgIdUtils
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.media.ForwardFileChecker
import app.interceptor.DownloadManager2
import com.bravarex.chat.R
import com.bravarex.chat.media.VideoGalleryFragment
import com.bravarex.chat.widget.CustomControlView
import message.MessageSource
import entity.MessageParticipant as NamedTarget
import kotlinx.coroutines.launch
import netutils.AppUtils
import router.ARouterHelper
import app.ui.ext.ToastUtils

class VideoGalleryControlsListener(private val fragment: VideoGalleryFragment) : CustomControlView.Listener {
    override fun openFileManager() {
        // With no message shown this does nothing; otherwise it opens file management for the
        // message's chat and closes the gallery.
        fragment.message?.let {
            ARouterHelper.getInstance().build("/main/file_management")
                .withString("target", MessageUtils.getTargetId(it))
                .withInt("channelType", it.channelType)
                .withInt("index", 1)
                .navigation()
            fragment.activity?.finish()
        }
    }

    override fun showMenu(view: View?) {
        fragment.showMenu(view)
    }

    override fun close() {
        // The download view is hidden before the exit transition runs.
        fragment.downloadView?.visibility = View.GONE
        fragment.activity?.finishAfterTransition()
    }

    override fun forward() {
        if (fragment.message != null) {
            fragment.lifecycleScope.launch {
                val sourceChannelId = MessageUtils.getTargetId(fragment.message!!) ?: ""
                // Channel type 0 reads user info and any other type reads group info; either
                // result supplies the source id and display name.
                val sourceChannelName = when (fragment.message!!.channelType) {
                    0 -> {
                        fragment.contactManager.value.getUserInfo(sourceChannelId, true)
                    }
                    else -> {
                        fragment.contactManager.value.getGroupInfo(sourceChannelId)
                    }
                }
                // The sender falls back to an empty address when the settings hold none.
                val sender = fragment.settings.value.address ?: ""
                val name = AppUtils.toChatSession(fragment.settings.value).nickname
                val source = MessageSource(fragment.message!!.channelType, NamedTarget(sender, name), NamedTarget(sourceChannelName.getId(), sourceChannelName.getDisplayName()))
                // The source is set on the clone, not on fragment.message itself.
                val messages = fragment.message!!.clone()
                messages.source = source
                ForwardFileChecker.checkForwardFile(fragment, arrayListOf(messages)) { errorMessage, list ->
                    if (errorMessage != null) {
                        ToastUtils.show(fragment, errorMessage)
                    } else {
                        ARouterHelper.getInstance().build("/main/contact_select")
                            .withSerializable("messages", list)
                            .navigation()
                    }
                }
            }
        } else if (fragment.chatItem != null) {
            fragment.lifecycleScope.launch {
                // The wrapped message gets a fresh id and the current time; only its type and
                // content come from the chat item.
                val messages = ChatMessage(
                    0,
                    MsgIdUtils.newMsgId(), // the new message's id, as the image gallery's forward makes it
                    0,
                    "",
                    "",
                    System.currentTimeMillis(),
                    0,
                    fragment.chatItem!!.msgType,
                    fragment.chatItem!!.content,
                    null,
                    null
                )

                ForwardFileChecker.checkForwardFile(fragment, arrayListOf(messages)) { errorMessage, list ->
                    if (errorMessage != null) {
                        ToastUtils.show(fragment, errorMessage)
                    } else {
                        ARouterHelper.getInstance().build("/main/contact_select")
                            .withSerializable("messages", list)
                            .navigation()
                    }
                }
            }
        } else {
            fragment.lifecycleScope.launch {
                val fileUrl = fragment.fileUrl ?: ""
                // If this URL is already downloading, only a toast is shown and no second observer
                // is attached.
                if (DownloadManager2.isDownloading(fileUrl)) {
                    ToastUtils.show(fragment, R.string.chat_tips_is_downloading)
                    return@launch
                }
                // The loading state is shown before the download starts.
                fragment.loading(true)
                // The fetched file goes to the contact picker (app.binding.ObserverDispatcher case 26).
                DownloadManager2.download(fragment.fileUrl ?: "", false).observe(fragment.viewLifecycleOwner, app.binding.ObserverDispatcher(fragment))
            }
        }
    }

    /**
     * The controls report enabled whatever the fragment's state.
     */
    override fun isEnabled(): Boolean = true

}
