package com.bravarex.chat.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bravarex.chat.R

/** The mute times offered for a group member (10 or 30 minutes, 2, 10 or 24 hours, forever); a pick goes to [listener]. */
class MutePopupWindow(context: Context, listener: OnMuteSelectedListener) : PopupWindow(
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true) {

    fun interface OnMuteSelectedListener {
        fun onMuteDurationSelected(duration: Long)
    }

    init {
        val minute = 60_000L
        listOf(R.string.chat_10_minute to 10 * minute, R.string.chat_30_minute to 30 * minute, R.string.chat_2_hour to 120 * minute,
            R.string.chat_10_hour to 600 * minute, R.string.chat_24_hour to 1440 * minute, R.string.chat_forever to Long.MAX_VALUE)
            .forEach { (label, duration) ->
                (contentView as LinearLayout).addView(TextView(context).apply {
                    setText(label)
                    setPadding(40, 24, 40, 24)
                    setOnClickListener { listener.onMuteDurationSelected(duration); dismiss() }
                })
            }
    }
}
