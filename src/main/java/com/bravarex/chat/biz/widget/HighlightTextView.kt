package com.bravarex.chat.biz.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bravarex.chat.biz.R

/**
 * Text in which a search keyword stands out: every occurrence of it, whatever its case, is drawn
 * in the keyword colour.
 */
open class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val keywordColor = ContextCompat.getColor(context, R.color.widget_keyword_highlight)

    /** Shows [text] with each case-insensitive match of [keyword] coloured; a null or empty keyword colours nothing. */
    fun highlightSearchText(text: CharSequence?, keyword: String?) {
        val source = text ?: ""
        if (keyword.isNullOrEmpty() || source.isEmpty()) {
            setText(source)
            return
        }
        val spannable = SpannableString(source)
        val plain = source.toString()
        var from = 0
        while (from <= plain.length - keyword.length) {
            val at = plain.indexOf(keyword, from, ignoreCase = true)
            if (at < 0) break
            spannable.setSpan(
                ForegroundColorSpan(keywordColor),
                at,
                at + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            from = at + keyword.length
        }
        setText(spannable)
    }
}
