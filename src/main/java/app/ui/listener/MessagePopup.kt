package app.ui.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.ChatViewModel
import dtalk.biz.Biz
import app.chat.mute.deleteMessageCoroutine
import app.message2.MessageSubscription
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import request.request

/**
 * The long-press menu of a chat message ([a] its screen, [b] the menu); each option is its label
 * provider and its action: copy, quote, forward, revoke, focus (a group's), delete, multi-select,
 * mute (a group member's) and, on a voice message, the speaker or earpiece.
 */
class MessagePopup(val a: Context, val viewModel: ChatViewModel, message: ChatMessage) {
    val b = PopupWindow(LinearLayout(a).apply { orientation = LinearLayout.VERTICAL },
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

    init {
        option(CopyLabelProvider, CopyMessageAction(message, this))
        // The quote: the chat screen takes the message handed to it (selectedItem, ChatObserver case 1).
        option({ R.string.chat_popup_option_reference }, SelectMessageAction(this, message))
        option({ R.string.chat_popup_option_forward }) {
            (a as ChatActivity).lifecycleScope.launch { com.bravarex.chat.conversation.forwardMessage(a, message) }
            b.dismiss()
        }
        option(RevokeLabelProvider, RevokeMessageAction(this, message))
        // A group message is focused through ChatApi; the server's FocusMessage signal keeps who focused it.
        if (message.channelType == 1) option({ R.string.chat_popup_option_focus }) {
            viewModel.request { request(app.repository.FocusMessageLambda(viewModel.chatRepo, message.channelType, message.logId)::invoke) }
            b.dismiss()
        }
        option(MessageDeleteLabelProvider) {
            viewModel.launch {
                viewModel.deleteMessageCoroutine(message)
                MessageSubscription.removeMessage(message)
            }
            b.dismiss()
        }
        option(MultiSelectLabelProvider, EnterMultiSelectAction(this))
        // A group's admins mute another member for a time they pick (BlockContactAction -> focusState).
        if (message.channelType == 1 && message.from != viewModel.address && (viewModel.conversationState.value?.getRole() ?: 0) > 0)
            option(MuteLabelProvider, BlockContactAction(this, message))
        if (message.msgType == Biz.MessageType.Audio.number) option(AudioChannelLabelProvider(this), SwitchAudioChannelAction(this))
    }

    /** The screen that takes the menu's picks (delete, mute); without it they do nothing. */
    val callback = a as? ChatActivity

    /** The message the menu was opened on: the first one checked in multi-select. */
    var selectedMessage: ChatMessage? = message

    private fun option(label: () -> Int, action: () -> Unit) {
        (b.contentView as LinearLayout).addView(TextView(a).apply {
            setText(label())
            setPadding(40, 24, 40, 24)
            setOnClickListener { action() }
        })
    }

    fun show(anchor: View) = b.showAsDropDown(anchor)
}
