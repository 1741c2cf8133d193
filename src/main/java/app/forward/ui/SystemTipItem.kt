/*
 * Binds a system tip row. It reuses ForwardCardItem's text layout with kind 3, then puts one of
 * two fixed strings, chosen by variant, into the view with id tv_message.
 */
package app.forward.ui

import app.chat.data.ChatListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R

class SystemTipItem(config: ChatAdapter.ChatAdapterConfig, private val variant: Int) : ForwardCardItem(config, 3) {

    /**
     * Variant 1 gives code 8 and every other value gives 2. convert instead uses core_msg_type2
     * only for variant 0.
     */
    private val viewType: Int = if (variant != 1) 2 else 8

    override fun getViewType(): Int {
        return when (variant) {
            0 -> viewType
            else -> viewType
        }
    }

    override fun convert(helper: BaseViewHolder, item: ChatListItem) {
        when (variant) {
            0 -> {
                // super.convert runs first, so the text binding is cached and tv_content is filled
                // before tv_message is set.
                super.convert(helper, item)
                helper.setText(R.id.tv_message, context.getString(R.string.core_msg_type2))
            }

            else -> {
                super.convert(helper, item)
                helper.setText(R.id.tv_message, context.getString(R.string.core_msg_type8))
            }
        }
    }
}
