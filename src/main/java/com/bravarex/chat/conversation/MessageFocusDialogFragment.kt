/*
 * Shows a bottom-sheet dialog listing the users recorded for one message in a group. onCreate
 * reads the group and message ids from the arguments, onCreateView inflates the binding, and
 * onViewCreated builds the list adapter and then fills it from a coroutine. Each stored record is
 * paired with the group member info fetched from ContactManager before it reaches the adapter.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import b4.FocusUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogMessageFocusBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.chat.mute.ContactInfoClickListener
import org.koin.android.ext.android.inject
import contact.ContactManager
import app.ui.ext.formatDate
import app.ui.ext.loadImage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import prefs.DatabaseProvider

class MessageFocusDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: DialogMessageFocusBinding

    private val service by inject<ContactManager>()

    /**
     * Read from the "gid" argument and left at 0 when it is missing; it is turned into a string
     * only for the member lookup.
     */
    private var groupId = 0L

    /** The message whose focus list this is. */
    private var logId = 0L

    private lateinit var mAdapter: BaseQuickAdapter<FocusUser, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds its dialog, so setStyle has to run here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        groupId = arguments?.getLong("gid") ?: 0L
        arguments?.getInt("role")
        // A missing "logId" argument leaves 0, and the list is then queried for message id 0.
        logId = arguments?.getLong("logId") ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageFocusBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retractTv.setOnClickListener(app.click.ClickDispatcher2(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider(requireContext(), ContextCompat.getColor(requireContext(),
                                                                         R.color.biz_color_divider),
                                0.5f, 1))
        mAdapter = object :
            BaseQuickAdapter<FocusUser, BaseViewHolder>(R.layout.item_message_focus_record) {
            // Binds one FocusUser row: the avatar and name come from the member info in target,
            // which may be null, and the time from the record's own timestamp.
            override fun convert(holder: BaseViewHolder, item: FocusUser) {
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    loadImage(item.target?.avatar, R.mipmap.default_avatar_round)
                }
                holder.setText(R.id.tv_name, item.target?.getDisplayName())
                holder.setText(R.id.time,
                    formatDate(item.time, "yyyy/MM/dd HH:mm"))
                val container = holder.getView<View>(R.id.ll_container)
                // A new listener is made for each bind, so a recycled row is linked to the item it
                // currently shows.
                container.setOnClickListener(
                    ContactInfoClickListener(container, 500L, this@MessageFocusDialogFragment, item)
                )
            }
        }
        binding.recyclerView.adapter = mAdapter
        // The adapter shows this layout whenever its list is empty, so it stays visible if the
        // query returns no records.
        mAdapter.setEmptyView(R.layout.layout_empty_loading)
        // The users who focused the message, latest first, with their names in the group.
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled when the fragment is
            // destroyed. getGroupUserInfo is called once for each record, in list order, before
            // setList replaces the adapter's data in one step.
            mAdapter.setList(DatabaseProvider.getDatabase().focusUserDao().getFocusList(logId).map {
                FocusUser(it.uid, it.datetime, service.getGroupUserInfo(groupId.toString(), it.uid))
            })
        }
    }
}
