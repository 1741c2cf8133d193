package app.ui.listener

import com.bravarex.chat.R

/**
 * Supplies the fixed string resource used as the multiple-choose option's label.
 */
internal object MultiSelectLabelProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.string.chat_popup_option_multiple_choose
    }
}
