/*
 * Builds a focusable popup with a vertical column of text rows, one for each mute length.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bravarex.chat.R

/** The mute times a member can be given (10, 30 minutes, 2, 10, 24 hours, forever): the one clicked goes to [listener], in ms. */
class MutePopupWindow(context: Context, listener: OnMuteSelectedListener) : PopupWindow(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true) {

    fun interface OnMuteSelectedListener {
        fun onMuteDurationSelected(duration: Long)
    }

    init {
        // Lengths are in milliseconds, for example 30 × 60 × 1000 = 1,800,000 for 30 minutes.
        // "Forever" is sent as Long.MAX_VALUE.
        listOf(R.string.chat_10_minute to 600_000L, R.string.chat_30_minute to 1_800_000L, R.string.chat_2_hour to 7_200_000L,
            R.string.chat_10_hour to 36_000_000L, R.string.chat_24_hour to 86_400_000L, R.string.chat_forever to Long.MAX_VALUE).forEach { (label, duration) ->
            (contentView as LinearLayout).addView(TextView(context).apply {
                setText(label)
                setPadding(40, 24, 40, 24)
                // Dismisses the popup before reporting, so each popup delivers at most one choice.
                setOnClickListener { dismiss(); listener.onMuteDurationSelected(duration) }
            })
        }
    }
}
