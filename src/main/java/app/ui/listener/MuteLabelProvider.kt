package app.ui.listener

import com.bravarex.chat.R

/**
 * Supplies the fixed string resource used as the mute option's label.
 */
internal object MuteLabelProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.string.chat_popup_option_mute
    }
}
