/*
 * Supplies the fixed string resource used as the copy option's label.
 */
package app.ui.listener

import com.bravarex.chat.R

internal object CopyLabelProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.string.chat_popup_option_copy
    }
}
