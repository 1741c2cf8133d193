package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutMsgAudioBinding
import com.bravarex.chat.media.manager.MediaManager
import prefs.AudioConstants
import util.ViewUtils

/**
 * 语音消息提供者
 *
 */
class AudioMessageProvider(config: BaseMessageProvider.ProviderConfig) : BaseMessageProvider(config) {

    companion object {
        val leftVolumeIcons = intArrayOf(
            R.string.icon_yuyin_left_vol1,
            R.string.icon_yuyin_left_vol2,
            R.string.icon_yuyin_left_vol3
        )

        val rightVolumeIcons = intArrayOf(
            R.string.icon_yuyin_right_vol1,
            R.string.icon_yuyin_right_vol2,
            R.string.icon_yuyin_right_vol3
        )

        // 气泡的最大宽度和最小宽度
        val maxWidth = ViewUtils.dp(240)
        val minWidth = ViewUtils.dp(60)
    }

    override fun getItemType(): Int = 2

    override fun createContentView(holder: BaseViewHolder): View {
        val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
        val binding = bindingOf(messageLayout)
        return binding.container
    }

    override fun bindItem(holder: BaseViewHolder, message: ChatMessage) {
        val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
        val binding = bindingOf(messageLayout)

        // 设置阅读标签和背景
        if (MessageUtils.isMine(message)) {
            binding.unread.visibility = View.GONE
            binding.container.setBackgroundResource(R.drawable.img_chat_send)
            // 设置音量图标
            binding.voiceIcon.setIconText(R.string.icon_yuyin_right_vol3)
        } else {
            binding.unread.visibility = if (message.isRead) View.GONE else View.VISIBLE
            binding.container.setBackgroundResource(R.drawable.img_chat_receive)
            binding.voiceIcon.setIconText(R.string.icon_yuyin_left_vol3)
        }

        binding.voiceIcon.setAnimResource(
            300,
            if (MessageUtils.isMine(message)) rightVolumeIcons else leftVolumeIcons
        )

        // 根据当前播放状态设置音量图标
        if (!MediaManager.instance.isPlaying() || MediaManager.currentMsgId != message.msgId) {
            binding.voiceIcon.stop()
        } else {
            binding.voiceIcon.play()
        }

        // 设置气泡宽度
        setBubbleWidthByAudioLength(binding.container, message.msg.duration)

        // 设置时长
        binding.duration.text = "${message.msg.duration}\""
    }

    override fun convertPayload(holder: BaseViewHolder, message: ChatMessage, bundle: Bundle) {
        val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
        val binding = bindingOf(messageLayout)

        // -1 means the bundle carries no read state, and the unread mark is then left unchanged.
        val readState = bundle.getInt("MSG_READ_STATE", -1)
        if (readState != -1) {
            if (MessageUtils.isMine(message)) {
                // 发送方消息不显示未读标记
                binding.unread.visibility = View.GONE
            } else {
                // 接收方消息根据读状态显示
                val isRead = readState == 1
                // Only 1 counts as read. Any other value shows the unread mark.
                binding.unread.visibility = if (isRead) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 取出缓存在布局 tag 中的 binding，没有时通过反射 inflate 并缓存
     */
    private fun bindingOf(messageLayout: ViewGroup): LayoutMsgAudioBinding {
        // The tag is expected to hold only this binding. Any other object stored there would fail
        // the cast.
        if (messageLayout.tag != null) {
            return messageLayout.tag as LayoutMsgAudioBinding
        }
        // Inflates with attach set to true, so the views are added to messageLayout once and
        // reused through the tag afterwards.
        val binding = LayoutMsgAudioBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, ViewUtils.inflater(context), messageLayout, true) as LayoutMsgAudioBinding
        messageLayout.tag = binding
        return binding
    }

    /**
     * 根据音频长度设置气泡宽度
     */
    private fun setBubbleWidthByAudioLength(bubber: LinearLayout, audioLength: Int) {
        // The width is reset on every bind because recycled holders keep the last message's width.
        if (audioLength == 0) {
            val layoutParams = bubber.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            bubber.layoutParams = layoutParams
        } else {
            // Example: with a maxDuration of 60 and a length of 30, the ratio is 0.5 and the width
            // is dp(60) + 0.5 × dp(180) = dp(150). Lengths above maxDuration are not clamped and
            // give widths past maxWidth.
            val ratio = audioLength.toFloat() / AudioConstants.maxDuration
            val layoutParams = bubber.layoutParams
            layoutParams.width = (minWidth + (maxWidth - minWidth) * ratio).toInt()
            bubber.layoutParams = layoutParams
        }
    }
}
