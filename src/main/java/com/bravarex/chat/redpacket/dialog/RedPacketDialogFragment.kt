/*
 * Shows a centred, full-width red packet dialog with the sender's avatar, shortened name, greeting
 * and packet type, and lets the user open it. ARouter injects the packet id and chat message in
 * onCreate, which runs before onCreateDialog reads them. The open button hands this fragment to
 * RedPacketClickListener, which reads message, packetId and viewModel from it. View model state,
 * loading, result and error streams go to observers that receive this fragment and a mode index.
 */
package com.bravarex.chat.redpacket.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.redpacket.R
import com.bravarex.chat.redpacket.databinding.DialogRedEnvelopeBinding
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.widget.LoadingDialog
import app.chat.data.ChatMessage
import app.redpacket.observer.RedPacketObserver
import observer.RedPacketResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import avatarimage.AvatarImages

/**
 * 红包弹框
 */
@Route(path = "/red_packet/red_packet_dialog")
class RedPacketDialogFragment : DialogFragment() {

    /**
     * Filled by ARouter from the route arguments; the click listener requires it to be non-null
     * when the packet is opened.
     */
    @Autowired
    @JvmField
    var packetId: String? = null

    @Autowired
    @JvmField
    var message: ChatMessage? = null

    lateinit var binding: DialogRedEnvelopeBinding

    val viewModel by viewModel<RedPacketViewModel>()

    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //去除默认背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Reassigning the attributes makes the window apply the centred, full-width,
        // content-height layout.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding = DialogRedEnvelopeBinding.inflate(dialog.layoutInflater).also {
            dialog.window?.setContentView(it.root)
        }

        binding.tvRemark.text = message?.msg?.greeting
        binding.ivHead.let {
            val avatar = message?.contact?.avatar
            AvatarImages.load(it, avatar, R.mipmap.default_avatar_round)
        }

        val str = message?.contact?.getDisplayName() ?: ""
        // Names longer than 8 characters are cut to 7 plus an ellipsis, so a 10 character name
        // shows its first 7 and "…"; names of 8 or fewer show in full.
        binding.tvName.text = if (str.length > 8) str.substring(0, 7) + "…" else str
        binding.tvContent.text = "发了一个${message?.msg?.packetType}红包"

        // The 500 ms interval is the minimum gap between accepted taps on the open image.
        binding.ivOpen.setOnClickListener(RedPacketClickListener(binding.ivOpen, 500L, this))

        // The second argument picks which stream an observer instance handles: 0 for state and
        // receive result, 1 for loading and error.
        viewModel.stateLive.observe(this, RedPacketObserver(this, 0))
        viewModel.receiveResult.observe(this, RedPacketResultObserver(this, 0))
        viewModel.loadingState.observe(this, RedPacketObserver(this, 1))
        viewModel.errorMessage.observe(this, RedPacketResultObserver(this, 1))

        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
