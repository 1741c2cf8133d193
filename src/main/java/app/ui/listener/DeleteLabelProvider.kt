/*
 * Supplies the fixed string resource used as the delete option's label.
 */
package app.ui.listener

import com.bravarex.chat.R

internal object DeleteLabelProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.string.chat_popup_option_delete
    }
}
