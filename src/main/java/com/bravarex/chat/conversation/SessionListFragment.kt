/*
 * Lists recent sessions in a RecyclerView through a BaseQuickAdapter, fed by the sessions LiveData
 * of the activity-shared SessionViewModel. Binding a row sets its name, content and unread text.
 * For group rows it also loads the message text in a coroutine. Each bound row gets a touch
 * listener and a tint helper that reach back into this fragment. A tap opens the chat; a long
 * press opens SessionItemPopup at touchX/touchY. updateList replaces the data and then runs a
 * restore step.
 */
package com.bravarex.chat.conversation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.data.RecentMsg
import app.chat.mute.SessionListObserver
import app.chat.mute.SessionListTouchListener
import app.chat.mute.SessionTintLambda
import app.chat.mute.disturbTextLoader
import app.chat.mute.disturbUnreadTextLoader
import app.ui.listener.SessionItemPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSessionListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import contact.ContactManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sorting.StatusComparator

/**
 * The sessions, pinned first then newest first, each with its last message and unread count: a tap
 * opens the chat, a long press the session's menu.
 */
class SessionListFragment : BizFragment() {
    companion object {}

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSessionListBinding::class.java, this)

    private val viewModel: SessionViewModel by sharedViewModel()

    private val manager: ContactManager by inject()

    fun getContactManager() = manager

    lateinit var mAdapter: BaseQuickAdapter<RecentMsg, BaseViewHolder>

    val comparator = StatusComparator()

    @JvmField
    var onDataLoaded: @JvmSuppressWildcards Function1<List<RecentMsg>, Unit>? = null

    /**
     * The long-press handler reads touchX and touchY to place the popup; both stay 0 until
     * something writes them.
     */
    @JvmField
    var touchX = 0

    @JvmField
    var touchY = 0

    /**
     * Both tints are built once, so binding a row does not allocate a ColorStateList.
     */
    val pinnedTint: ColorStateList = ColorStateList.valueOf(Color.parseColor("#FFF2F4F7"))
    val normalTint: ColorStateList = ColorStateList.valueOf(Color.WHITE)

    /**
     * lazy because requireContext() throws before the fragment is attached; the first use is in
     * initView.
     */
    val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    /** The first visible row and its top, kept across a new list. */
    val position get() = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    /**
     * With an empty list, findFirstVisibleItemPosition gives -1, which is coerced to 0. That row
     * has no view, so the offset falls back to 0.
     */
    val offset get() = layoutManager.findViewByPosition(position)?.top ?: 0

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mAdapter = object : BaseQuickAdapter<RecentMsg, BaseViewHolder>(R.layout.item_session) {
            override fun convert(holder: BaseViewHolder, item: RecentMsg) {
                holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_message, item.content)
                    .setText(R.id.tv_unread, if (item.unreadCount > 0) item.unreadCount.toString() else "")
                // A group's last message is shown with its sender's name; a muted group's with its unread count too.
                val tvMessage = holder.getView<TextView>(R.id.tv_message).apply { tag = item.id }
                // The load runs on the fragment's lifecycleScope, so a pending load is cancelled
                // with the fragment, not with the row.
                if (item.channelType == 1) lifecycleScope.launch {
                    // A muted session with unread > 0 gets the loader that includes the count.
                    // With 0 unread, the plain loader runs even when the session is muted.
                    if (item.isNoDisturb && item.unreadCount > 0) disturbUnreadTextLoader(item, tvMessage)
                    else disturbTextLoader(item, tvMessage)
                }
                // A new listener is set on every bind and replaces the previous one on the
                // recycled view.
                holder.itemView.setOnTouchListener(SessionListTouchListener(this@SessionListFragment))
                // The helper is built and invoked at once, using the holder's current
                // layoutPosition.
                SessionTintLambda(this@SessionListFragment, holder.layoutPosition, holder.itemView)()
            }
        }
        // Passes the session's id as "address", plus channelType and name, and navigates from the
        // activity context.
        mAdapter.setOnItemClickListener { _, _, position ->
            val session = mAdapter.data[position]
            ARouter.getInstance().build("/main/chat").withString("address", session.id)
                .withInt("channelType", session.channelType).withString("name", session.name).navigation(requireActivity())
        }
        mAdapter.setOnItemLongClickListener { _, itemView, position ->
            SessionItemPopup(requireContext(), viewModel, mAdapter.data[position]).show(itemView, touchX, touchY)
            // Returning true consumes the long press, so the plain click does not also fire.
            true
        }
        binding.rvSession.layoutManager = layoutManager
        binding.rvSession.adapter = mAdapter
    }

    override fun initData() {
        // The list reaches the adapter through SessionListObserver; observing on
        // viewLifecycleOwner drops the observer when the view goes.
        viewModel.sessions.observe(viewLifecycleOwner, SessionListObserver(this, 0))
    }

    override fun initListener() {}

    /**
     * setList replaces the whole list, and restore runs right after, synchronously. At that point
     * the RecyclerView has not yet laid out the new rows.
     */
    fun updateList(adapter: BaseQuickAdapter<RecentMsg, BaseViewHolder>, items: List<RecentMsg>, restore: Runnable) {
        adapter.setList(items)
        restore.run()
    }
}
