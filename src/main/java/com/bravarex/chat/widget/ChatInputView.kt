package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.listener.ThrottledClickListener
import com.bravarex.chat.databinding.LayoutChatInputBinding

/**
 * The chat screen's input: a text and its send button ([onSendText] gets the text), and "+", which opens or closes
 * the input's panel (the screen lays it out on [onExpandChanged]).
 */
class ChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** A click on one of the input's views. */
    fun interface ClickHandler {
        fun action(view: View)
    }

    @JvmField
    var binding: LayoutChatInputBinding = LayoutChatInputBinding.inflate(LayoutInflater.from(context), this)

    var onSendText: ((String) -> Unit)? = null

    var onExpandChanged: (() -> Unit)? = null

    private var expanded = false

    init {
        binding.tvSend.setOnClickListener(ThrottledClickListener(binding.tvSend, 500) {
            val text = binding.etInput.text.toString()
            if (text.isNotBlank()) {
                binding.etInput.setText("")
                onSendText?.invoke(text)
            }
        })
        binding.tvMore.setOnClickListener { setExpand(!expanded) }
    }

    /** Whether the input's panel is open. */
    fun isExpand(): Boolean = expanded

    fun setExpand(open: Boolean) {
        expanded = open
        onExpandChanged?.invoke()
    }
}
