/*
 * Shows the chat messages found for one chat target, with the target's display name in a tip line.
 * initView reads the initial results and the target from the fragment arguments, and subscribes to
 * the shared view model's chatLogs. initData builds the list adapter and renders the argument
 * results. Both the argument list and later LiveData values pass through showResult, which needs
 * the adapter that initData creates.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.data.ChatMessage
import app.chat.media.PasswordValidator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import app.chat.target.ChatTarget
import com.bravarex.chat.databinding.FragmentSearchChatLogBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.properties.Delegates

class SearchChatLogFragment : BizFragment() {

    companion object

    /**
     * Scoped to the hosting activity through Koin, so other fragments of that activity that ask
     * for it share this instance and its chatLogs.
     */
    val viewModel: SearchLocalViewModel by lazy {
        requireActivity().getViewModel<SearchLocalViewModel>()
    }

    private val binding: FragmentSearchChatLogBinding by BizFragment.FragmentBindingDelegate(
        FragmentSearchChatLogBinding::class.java,
        this
    )

    /**
     * Null and empty mean different things to showResult: null keeps the list area shown, while
     * empty shows the empty view.
     */
    private var chatLogs: List<ChatMessage>? = null
    /**
     * Assigned from the target in initView, and reading it before that throws
     * IllegalStateException; the value 1 takes the group branches here and in convert.
     */
    private var channelType by Delegates.notNull<Int>()
    internal var targetId = ""

    private lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        chatLogs = arguments?.getSerializable("chatLogs") as ArrayList<ChatMessage>?
        val target = arguments?.getSerializable("target") as ChatTarget
        channelType = target.channelType
        targetId = target.targetId

        viewModel.chatLogs.observe(this) {
            showResult(it)
        }

        if (channelType == 1) {
            lifecycleScope.launch {
                // On this path targetId must parse as a Long, otherwise toLong throws
                // NumberFormatException inside the coroutine.
                val groupInfo = viewModel.getGroupInfo(targetId.toLong())
                binding.tvTips.text = getString(R.string.chat_tips_search_log_target, groupInfo?.getDisplayName())
            }
        } else {
            lifecycleScope.launch {
                val userInfo = viewModel.contactManager.getUserInfo(targetId, true)
                binding.tvTips.text = getString(R.string.chat_tips_search_log_target, userInfo.getDisplayName())
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider(
                requireContext(),
                ContextCompat.getColor(requireContext(), R.color.biz_color_divider),
                0.5f,
                1
            )
        )
        // Each bind fills in the content and formatted time, tags the title view with msgId, and
        // starts a coroutine in the fragment's lifecycleScope. These coroutines are cancelled when
        // the fragment is destroyed.
        mAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(
            R.layout.item_local_search_result_scoped, null
        ) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                holder.setText(R.id.desc, item.content.content)
                holder.setVisible(R.id.time, true)
                holder.setText(
                    R.id.time, PasswordValidator.formatTime(
                        requireContext(),
                        item.time
                    )
                )

                val title = holder.getView<View>(R.id.title)
                title.tag = item.msgId

                // The sender's name is loaded asynchronously; the tag guards against recycled views
                if (channelType == 1) {
                    lifecycleScope.launch { ChatLogGroupTagUpdater(this@SearchChatLogFragment, item, title, holder)() }

                } else {
                    lifecycleScope.launch { ChatLogUserTagUpdater(this@SearchChatLogFragment, item, title, holder)() }
                }
            }

        }.apply {
            setOnItemClickListener { _, _, position ->
                viewModel.openChatLog(getItem(position))
            }
        }
        binding.recyclerView.adapter = mAdapter
        // Renders the argument results at once, before chatLogs emits, which is why mAdapter must
        // be built above first.
        showResult(chatLogs)
    }

    /**
     * Handles three cases. Null shows llResult with an empty adapter. An empty list hides llResult
     * and shows llEmpty, so showResult(emptyList()) leaves only the empty view visible. A
     * non-empty list shows llResult with those rows.
     */
    fun showResult(data: List<ChatMessage>?) {
        if (data == null) {
            binding.llResult.isVisible = true
            binding.llEmpty.root.isVisible = false
            mAdapter.setList(null)
        } else if (data.isEmpty()) {
            binding.llResult.isVisible = false
            binding.llEmpty.root.isVisible = true
            mAdapter.setList(null)
        } else {
            binding.llResult.isVisible = true
            binding.llEmpty.root.isVisible = false
            mAdapter.setList(data)
        }
    }
}
