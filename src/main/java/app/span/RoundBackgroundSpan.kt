/*
 * Draws text over a filled rounded rectangle. getSize stores the text width plus radius padding
 * per side in width, and draw reuses it for the rectangle's right edge, so getSize must run first
 * for the same text.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.address.dpToPx

class RoundBackgroundSpan(
	@JvmField var textColor: Int,
	@JvmField var backgroundColor: Int,
	@JvmField var radius: Float,
) : ReplacementSpan() {
	
	private val backgroundRect = RectF()
	@JvmField var width = 0
	
	override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetrics: Paint.FontMetricsInt?): Int {
		if (text == null || text.isEmpty())
			return 0
		// Example: radius 4 and text measuring 50px give width 58, truncated to Int.
		width = (radius * 2 + paint.measureText(text, start, end)).toInt()
		return width
	}
	
	override fun draw(
		canvas: Canvas, text: CharSequence?, start: Int, end: Int,
		offsetX: Float, top: Int, offsetY: Int, bottom: Int, paint: Paint,
	) {
		if (text == null || text.isEmpty())
			return
		paint.color = backgroundColor
		paint.isAntiAlias = true
		val baseline = offsetY.toFloat()
		// Background extends 2dp horizontally and 1dp vertically beyond the measured text box
		val rect = RectF(
			offsetX - 2.dpToPx, baseline + paint.ascent() - 1.dpToPx, offsetX + width + 2.dpToPx,
			baseline + paint.descent() + 1.dpToPx
		)
		canvas.drawRoundRect(rect, radius, radius, paint)
		paint.color = textColor
		// Offsetting by radius centres the text inside width's padding.
		canvas.drawText(text, start, end, offsetX + radius, baseline.toFloat(), paint)
	}
	
}
