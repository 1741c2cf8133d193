package app.forward.ui

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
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

    /** A row's view shown on, or taken off, the screen. */
    open fun onViewAttached(view: View, item: ChatListItem) {}
    open fun onViewDetached(view: View, item: ChatListItem) {}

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

/** The row's binding of [T], kept in [container]'s tag, else inflated into it (through its static `inflate`). */
inline fun <reified T> bindOrInflate(context: Context, container: ViewGroup): T = container.tag as? T
    ?: (T::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), container, true) as T).also { container.tag = it }

/** A text inside a row hands its touches on to the row when [force]. */
fun TextView.setNeedForceEventToParent(force: Boolean) {
    isClickable = !force
    isLongClickable = !force
}
