package com.bravarex.widget.verify

import app.click.ClickDispatcher2
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bravarex.widget.R
import com.bravarex.widget.databinding.WidgetLayoutDialogVerifyCodeLongBinding
import com.bravarex.widget.databinding.WidgetLayoutDialogVerifyCodeMediumBinding
import com.bravarex.widget.databinding.WidgetLayoutDialogVerifyCodeShortBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks for a code sent to [phone]: "send" runs the send listener in [owner]'s lifecycle scope and,
 * once it has sent, waits [COUNTDOWN_SECONDS] before it can send again; when all the digits are
 * in, the code-complete listener gets the code view, the phone and the code. With [autoSend] the
 * first code is sent as the dialog shows. [bottomTips], when given, is shown under the button.
 */
class VerifyCodeDialog(
    context: Context,
    private val owner: LifecycleOwner,
    private val style: DialogStyle,
    private val bottomTips: CharSequence?,
) : Dialog(context) {

    @JvmField
    var phone: String? = null

    @JvmField
    var autoSend: Boolean = false

    private var onSendCode: (suspend (View) -> Any?)? = null
    private var onCodeComplete: ((View, String, String) -> Unit)? = null

    private lateinit var codeTips: TextView
    private lateinit var sendCode: TextView
    private lateinit var verifyCode: VerifyCodeView
    private var sending: Job? = null
    private var countdown: Job? = null
    private var autoSent = false

    /** Sends a code; a result of false means it was not sent. */
    fun setOnSendCodeListenerSuspend(listener: suspend (View) -> Any?) {
        onSendCode = listener
    }

    /** Called with the code view, the phone and the code once all the digits are in. */
    fun setOnCodeCompleteListener(listener: (View, String, String) -> Unit) {
        onCodeComplete = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val root = when (style) {
            DialogStyle.SHORT -> WidgetLayoutDialogVerifyCodeShortBinding.inflate(layoutInflater).root
            DialogStyle.MEDIUM -> WidgetLayoutDialogVerifyCodeMediumBinding.inflate(layoutInflater).root
            DialogStyle.LONG -> WidgetLayoutDialogVerifyCodeLongBinding.inflate(layoutInflater).root
        }
        setContentView(root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        codeTips = root.findViewById(R.id.code_tips)
        sendCode = root.findViewById(R.id.send_code)
        verifyCode = root.findViewById(R.id.verify_code)
        val bottom = root.findViewById<TextView>(R.id.bottom_tips)
        bottom.text = bottomTips
        bottom.visibility = if (bottomTips.isNullOrEmpty()) View.GONE else View.VISIBLE

        verifyCode.codeLength = style.codeLength
        verifyCode.setOnCodeCompleteListener { view, code ->
            onCodeComplete?.invoke(view, phone ?: "", code)
        }
        root.findViewById<View>(R.id.ic_close).setOnClickListener(ClickDispatcher2(this))
        sendCode.setOnClickListener(ClickDispatcher2(this))
    }

    override fun onStart() {
        super.onStart()
        verifyCode.requestFocus()
        if (autoSend && !autoSent) {
            autoSent = true
            send(sendCode)
        }
    }

    override fun onStop() {
        // A hidden dialog neither waits for a send nor counts down; shown again, it can send at once.
        if (sending?.isActive == true) {
            sending?.cancel()
            sendCode.isEnabled = true
        }
        if (countdown?.isActive == true) {
            countdown?.cancel()
            sendCode.isEnabled = true
            sendCode.setText(R.string.widget_verify_code_resend)
        }
        super.onStop()
    }

    private fun send(view: View) {
        val listener = onSendCode ?: return
        if (sending?.isActive == true || countdown?.isActive == true) return
        sendCode.isEnabled = false
        sending = owner.lifecycleScope.launch {
            val result = try {
                listener(view)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                false
            }
            if (result == false || result is Throwable) {
                sendCode.isEnabled = true
            } else {
                val to = phone
                if (!to.isNullOrEmpty()) {
                    codeTips.text = context.getString(R.string.widget_verify_code_sent_to, to)
                }
                startCountdown()
            }
        }
    }

    private fun startCountdown() {
        countdown = owner.lifecycleScope.launch {
            for (left in COUNTDOWN_SECONDS downTo 1) {
                sendCode.text = context.getString(R.string.widget_verify_code_countdown, left)
                delay(1000)
            }
            sendCode.isEnabled = true
            sendCode.setText(R.string.widget_verify_code_resend)
        }
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60

        /** The close icon dismisses the dialog; the send button sends a code. */
        @JvmStatic
        fun handleClick(dialog: VerifyCodeDialog, view: View) {
            when (view.id) {
                R.id.ic_close -> dialog.dismiss()
                R.id.send_code -> dialog.send(view)
            }
        }
    }
}
