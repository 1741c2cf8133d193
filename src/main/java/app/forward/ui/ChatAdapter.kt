package app.forward.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.data.ChatListItem
import com.bravarex.chat.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A row of the forward list: the kind's view, inflated once into the row's container, with the [config]'s gestures. */
abstract class ChatAdapter(val config: ChatAdapterConfig) : BaseItemProvider<ChatListItem>() {

    /** What the row's screen does on a tap, double tap or long press of a row. */
    interface ChatAdapterConfig {
        fun onChatLayoutClick(view: View, item: ChatListItem, adapter: ChatAdapter)
        fun onChatLayoutDoubleTap(view: View, item: ChatListItem)
        fun onChatLayoutLongClick(view: View, item: ChatListItem): Boolean
    }

    /** Whether the last long press was taken by the [config]. */
    var longClickHandled = false

    abstract fun getViewType(): Int

    override val itemViewType: Int get() = getViewType()

    override val layoutId: Int get() = R.layout.item_forward_row

    fun getContainer(helper: BaseViewHolder): ViewGroup = helper.getView(R.id.fl_content)

    abstract fun createView(helper: BaseViewHolder): View

    open fun applyDividerTint(view: View, item: ChatListItem) {}

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val view = createView(viewHolder)
        var detector: GestureDetector? = null
        view.setOnTouchListener { v, e ->
            // A gesture starts on the press, for the row's item at that time.
            if (e.action == MotionEvent.ACTION_DOWN) detector = GestureDetector(context,
                ChatItemGestureListener(v, this, getAdapter()!!.getItem(viewHolder.bindingAdapterPosition)))
            detector?.onTouchEvent(e) ?: false
        }
    }
}

/** A text inside a row hands its touches on to the row when [force]. */
fun TextView.setNeedForceEventToParent(force: Boolean) {
    isClickable = !force
    isLongClickable = !force
}
