package app.ui.listener

import com.bravarex.chat.R

/**
 * Returns the cancel string when noDisturb is true and the operate string otherwise, so the option
 * offers the opposite state.
 */
internal class NoDisturbLabelProvider(private val noDisturb: Boolean) : Function0<Int> {
    override fun invoke(): Int {
        return if (noDisturb) R.string.chat_disturb_cancel else R.string.chat_disturb_operate
    }
}
