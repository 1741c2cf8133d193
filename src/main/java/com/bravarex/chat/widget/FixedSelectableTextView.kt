/*
 * Keeps text selectable while still delivering quick taps as clicks. onTouchEvent times each
 * press, and when the release comes before the long-press timeout it calls performClick and
 * reports the event handled.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView

class FixedSelectableTextView : AppCompatTextView {

    private var lastDownTime: Long = 0L

    private fun init() {
        setTextIsSelectable(true)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handled = false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> lastDownTime = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - lastDownTime < ViewConfiguration.getLongPressTimeout()) {
                performClick()
                handled = true
            }
        }
        // Because of short-circuiting, a quick release never reaches the superclass, while downs,
        // long presses, other actions and null events all fall through to it.
        return handled || super.onTouchEvent(event)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
