package com.bravarex.chat.biz.widget

import app.click.ClickDispatcher2
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bravarex.chat.biz.R

/**
 * A search box with a clear icon and a cancel button (biz_layout_chat_search). Each change of the
 * text goes to the text-change listener, cancel goes to the cancel listener. A screen that keeps
 * the search hidden shows it with [expand] and hides it with [reduce].
 */
open class ChatSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    interface OnSearchCancelListener {
        fun onSearchCancel()
    }

    /** The text field: the view that takes focus and the keyboard. */
    val focusView: EditText

    /** The search box, the part shared with the screen that opened this one. */
    val transitionView: View

    private val clear: View
    private var textChangeListener: OnTextChangeListener? = null
    private var cancelListener: OnSearchCancelListener? = null
    private var silent = false
    private var expanded = false

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.biz_layout_chat_search, this, true)
        focusView = findViewById(R.id.et_search)
        transitionView = findViewById(R.id.ll_search_box)
        clear = findViewById(R.id.iv_clear)
        clear.setOnClickListener(ClickDispatcher2(this))
        findViewById<View>(R.id.tv_cancel).setOnClickListener(ClickDispatcher2(this))
        focusView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                clear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                if (!silent) textChangeListener?.onTextChange(text)
            }
        })
    }

    fun getText(): String = focusView.text?.toString() ?: ""

    /** Sets the text; the text-change listener hears of it. Null clears the text. */
    fun setText(text: String?) {
        focusView.setText(text ?: "")
        focusView.setSelection(focusView.length())
    }

    /** Sets the text without telling the text-change listener. */
    fun setTextWithoutWatcher(text: String?) {
        silent = true
        try {
            setText(text)
        } finally {
            silent = false
        }
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        textChangeListener = listener
    }

    fun setOnSearchCancelListener(listener: OnSearchCancelListener?) {
        cancelListener = listener
    }

    /** Shows the search and puts the focus in its field. */
    fun expand() {
        expanded = true
        visibility = View.VISIBLE
        focusView.requestFocus()
    }

    /** Hides the search again. */
    fun reduce() {
        expanded = false
        focusView.clearFocus()
        visibility = View.GONE
    }

    /** A back press while the search is expanded cancels it and is consumed (true). */
    fun onBackPressed(): Boolean {
        if (!expanded) return false
        cancel()
        return true
    }

    private fun cancel() {
        val listener = cancelListener
        if (listener != null) listener.onSearchCancel() else reduce()
    }

    companion object {
        /** The clear icon empties the field; the cancel button cancels the search. */
        @JvmStatic
        fun handleClick(self: ChatSearchView, view: View) {
            when (view.id) {
                R.id.iv_clear -> self.setText(null)
                R.id.tv_cancel -> self.cancel()
            }
        }
    }
}
