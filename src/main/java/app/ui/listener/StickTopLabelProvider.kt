package app.ui.listener

import com.bravarex.chat.R

/**
 * Returns the cancel-top label when stickTop is true and the set-top label otherwise, offering the
 * opposite state.
 */
internal class StickTopLabelProvider(private val stickTop: Boolean) : Function0<Int> {
    override fun invoke(): Int {
        return if (stickTop) R.string.chat_top_cancel else R.string.chat_top_operate
    }
}
