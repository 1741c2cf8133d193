/*
 * Animates a voice icon by swapping text resources: play restarts at frame 0 and posts a runnable
 * that shows one frame and reposts itself every interval until stop removes it.
 */
package app.chat.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The voice row's speaker: an icon glyph, cycled through the [setAnimResource] frames while playing. */
class VoiceIconView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var frames = IntArray(0)
    private var interval = 0L
    private var frame = 0
    private val next = object : Runnable {
        override fun run() { setText(frames[frame++ % frames.size]); postDelayed(this, interval) }
    }

    fun setIconText(res: Int) = setText(res)

    fun setAnimResource(interval: Int, frames: IntArray) { this.interval = interval.toLong(); this.frames = frames }

    /**
     * Stopping first keeps a repeated play from running two loops; with no frames nothing is
     * posted.
     */
    fun play() { stop(); frame = 0; if (frames.isNotEmpty()) post(next) }

    fun stop() { removeCallbacks(next) }
}
