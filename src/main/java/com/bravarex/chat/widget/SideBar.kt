/*
 * Draws A–Z and "#" as equal-height rows down the view. It maps a touch's vertical position to one
 * of those rows, which lets a list jump to that letter.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/** The letter index beside a list: touching a letter shows it in [setTextView]'s view and reports it. */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(letter: String)
    }

    /**
     * The list holds 27 entries, with "#" last.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    /**
     * The text size is 12 scaled by display density, so it stays about the same physical size on
     * every screen.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * resources.displayMetrics.density }
    private var listener: OnTouchingLetterChangedListener? = null
    private var textView: TextView? = null

    fun setTextView(view: TextView) { textView = view }

    fun setOnTouchingLetterChangedListener(l: OnTouchingLetterChangedListener) { listener = l }

    override fun onDraw(canvas: Canvas) {
        // Each letter gets height / 27 of the view, for example 20 px in a 540 px view. Baselines
        // fall at 20, 40, and so on down to 540.
        val h = height.toFloat() / letters.size
        letters.forEachIndexed { i, s -> canvas.drawText(s, (width - paint.measureText(s)) / 2, h * (i + 1), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting or cancelling only hides the preview and reports no letter.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            textView?.visibility = GONE
            return true
        }
        // Scales y to a row index, so y = 100 in a 540 px view gives 100 / 540 × 27 = 5, which is
        // "F". Drags above or below the view are clamped to "A" or "#".
        val letter = letters[(event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)]
        textView?.text = letter
        textView?.visibility = VISIBLE
        // Reported on every down and move event, so the same letter can repeat.
        listener?.onTouchingLetterChanged(letter)
        return true
    }
}
