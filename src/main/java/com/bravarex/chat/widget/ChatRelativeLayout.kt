package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/** A list row that, while [isSelectable], takes its children's touches (a click on it then checks its box). */
class ChatRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var isSelectable = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isSelectable || super.onInterceptTouchEvent(ev)
}
