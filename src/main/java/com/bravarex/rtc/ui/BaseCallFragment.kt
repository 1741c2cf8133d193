package com.bravarex.rtc.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.rtc.R
import app.account.task.RouteCallbackDispatcher
import dialog.EasyDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** A call screen's buttons: accept (a ringing call), hang up (back asks first); its status until the call is connected. */
abstract class BaseCallFragment : BizFragment() {
    val viewModel: RTCCallViewModel by sharedViewModel()

    fun hangUp() = viewModel.hangUp()

    protected fun bindCall(acceptLayout: View, accept: View, hangup: View, status: TextView) {
        acceptLayout.isVisible = viewModel.incoming
        status.setText(if (!viewModel.incoming) R.string.rtc_tips_waiting_for_answer
            else if (viewModel.session.type == 2) R.string.rtc_tips_video_call_incoming else R.string.rtc_tips_audio_call_incoming)
        accept.setOnClickListener {
            acceptLayout.isVisible = false
            viewModel.accept()
        }
        hangup.setOnClickListener { hangUp() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun initListener() {
        // Back asks first; the confirmation is RouteCallbackDispatcher's case 5.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setMessage(getString(R.string.rtc_dialog_confirm_hangup))
                .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
                .setRightListener(RouteCallbackDispatcher(this@BaseCallFragment)).build(requireContext()).show()
        }
    }

    companion object {
        /** The call screen's request code, as RouteCallbackDispatcher case 5 reads it. */
        const val REQUEST_CODE = 1
    }
}
