package app.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A chat message row: [getLayoutRes] with the kind's content view in its message_layout, a check box for
 * multi-select, and the [config]'s actions on a click of the content or a check.
 */
abstract class BaseMessageProvider(@JvmField val config: ProviderConfig) : BaseItemProvider<ChatMessage>() {

    /** What the chat does when a row's content is clicked, and when a row is checked or unchecked. */
    interface ProviderConfig {
        fun onItemClick(view: View, message: ChatMessage)
        /** [message] checked or unchecked; [overLimit] when a check past the selection limit was undone. */
        fun select(message: ChatMessage, overLimit: Boolean)
    }

    abstract fun getItemType(): Int

    override val itemViewType: Int get() = getItemType()

    open fun getLayoutRes(): Int = R.layout.item_msg_normal

    override val layoutId: Int get() = getLayoutRes()

    abstract fun createContentView(helper: BaseViewHolder): View

    abstract fun bindItem(helper: BaseViewHolder, item: ChatMessage)

    /** A partial rebind with the [payload] a change carries (progress "MSG_PROGRESS", read state "MSG_READ_STATE"). */
    open fun convertPayload(helper: BaseViewHolder, item: ChatMessage, payload: Bundle) {}

    open fun onItemClick(view: View, item: ChatMessage) {}

    open fun onItemLongClick(v: View, item: ChatMessage) {}

    /** The provider's own handling of a click on [message]'s row (ChatActivityItemClickAction runs it). */
    fun handleClick(view: View, message: ChatMessage) = onItemClick(view, message)

    override fun convert(helper: BaseViewHolder, item: ChatMessage) {
        bindItem(helper, item)
        createContentView(helper).apply {
            setOnClickListener(ItemClickListener(this@BaseMessageProvider, item, 0))
            // A long press on the content opens the row's menu, as one elsewhere on the row does.
            setOnLongClickListener { helper.itemView.performLongClick() }
        }
        helper.getView<CheckBox>(R.id.cb_select).apply {
            tag = item
            isChecked = item.selected
            setOnCheckedChangeListener(CheckedChangeListener(this, item, this@BaseMessageProvider))
        }
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessage, payloads: List<Any>) =
        payloads.filterIsInstance<Bundle>().forEach { convertPayload(helper, item, it) }
}
