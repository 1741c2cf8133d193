/*
 * Lists one category of local search results: contacts, groups or chat logs, chosen by the routed
 * scope argument. Router injection fills scope and initResult. initView sets the title and
 * subscribes to the activity-scoped view model's scopedResult. initData builds the adapter and
 * shows initResult first, and later emissions replace the list through the same showResults. Only
 * chat-log rows open a detail screen.
 */
package com.bravarex.chat.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.HighlightTextView
import com.bravarex.chat.databinding.FragmentSearchResultScopedBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import app.chat.media.PasswordValidator
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import router.ARouterHelper
import app.chat.target.SearchResult
import app.chat.target.ChatTarget
import app.utils.defaultAvatarRes
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchResultScopedFragment : BizFragment() {

    // 0: contacts, 1: groups, 2: chat logs
    @Autowired
    @JvmField
    var scope: Int = 0

    /**
     * Results passed in through the router, decoded from a serialized string argument; this stays
     * null when no serialization service exists.
     */
    @Autowired
    @JvmField
    var initResult: List<SearchResult>? = null

    /**
     * Resolved from the activity, so every fragment in that activity shares this instance and its
     * scopedResult.
     */
    private val viewModel: SearchLocalViewModel by lazy {
        requireActivity().getViewModel<SearchLocalViewModel>()
    }

    private val binding by FragmentBindingDelegate(FragmentSearchResultScopedBinding::class.java, this)

    private lateinit var mAdapter: BaseQuickAdapter<SearchResult, BaseViewHolder>

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must run before the when below; otherwise scope is still its default 0 and the contacts
        // title shows.
        ARouterHelper.getInstance().inject(this)
        viewModel.scopedResult.observe(this) { showResults(it) }
        when (scope) {
            0 -> {
                binding.tvTitle.setText(R.string.chat_tips_search_type1)
            }
            1 -> {
                binding.tvTitle.setText(R.string.chat_tips_search_type2)
            }
            2 -> {
                binding.tvTitle.setText(R.string.chat_tips_search_type3)
            }
        }
    }

    override fun initData() {
        binding.rvResult.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(RecyclerViewDivider(requireContext(), ContextCompat.getColor(requireContext(), R.color.biz_color_divider), 0.5F, 1))
        }
        // The adapter starts with no data, and rows arrive through setList. Each branch sets desc
        // visibility explicitly, since a recycled holder keeps whatever the previous row left.
        mAdapter = object : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_local_search_result_scoped, null) {

            override fun convert(holder: BaseViewHolder, item: SearchResult) {
                when (scope) {
                    0 -> {
                        Glide.with(requireContext()).load(item.avatar)
                                .apply(ImageRequestOptions().error(R.mipmap.default_avatar_round)).into(holder.getView<ImageView>(R.id.avatar))
                        holder.setVisible(R.id.desc, !item.nickname.isNullOrEmpty())
                        if (!item.nickname.isNullOrEmpty()) {
                            holder.getView<HighlightTextView>(R.id.desc).highlightSearchText(getString(R.string.chat_tips_nickname_placeholder, item.nickname), item.keyword)
                        }
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keyword)
                    }
                    1 -> {
                        Glide.with(requireContext()).load(item.avatar)
                                .apply(ImageRequestOptions().error(R.mipmap.default_avatar_room)).into(holder.getView<ImageView>(R.id.avatar))
                        holder.setVisible(R.id.desc, false)
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keyword)
                    }
                    2 -> {
                        // Chat-log results need at least one message, because messages!![0] throws
                        // on a null or empty list. The fallback avatar depends on the first
                        // message's channel type.
                        Glide.with(requireContext()).load(item.avatar)
                                .apply(ImageRequestOptions().error(defaultAvatarRes(item.messages!![0].channelType))).into(holder.getView<ImageView>(R.id.avatar))
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keyword)
                        holder.setVisible(R.id.desc, true)
                        val message = item.messages!![0]
                        // With one match, desc shows its text and the time is visible. With, for
                        // example, 3 matches, desc shows the count string filled with 3 and the
                        // time is hidden.
                        if (item.messages!!.size == 1) {
                            holder.setText(R.id.desc, message.content.content)
                            holder.setVisible(R.id.time, true)
                            holder.setText(R.id.time, PasswordValidator.formatTime(requireContext(), message.datetime))
                        } else {
                            holder.setText(R.id.desc, getString(R.string.chat_tips_search_log_count, item.messages!!.size))
                            holder.setVisible(R.id.time, false)
                        }
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val result = mAdapter.getItem(position)
            // Only chat-log rows react to clicks; contact and group rows do nothing.
            if (scope == 2) {
                Intent(requireContext(), SearchLocalScopedActivity::class.java).run {
                    putExtra("keywords", result.keyword)
                    putExtra("chatTarget", ChatTarget(result.messages!![0].channelType, result.address))
                    // Copied into an ArrayList so the Serializable putExtra overload applies,
                    // because a plain List is not Serializable.
                    putExtra("chatLogs", ArrayList(result.messages!!))
                    startActivity(this)
                }
            }
        }
        binding.rvResult.adapter = mAdapter
        // Shows the routed results immediately, and the observer registered in initView swaps in
        // newer ones.
        showResults(initResult)
    }

    override fun initListener() {}

    /**
     * A null list keeps the result area visible with an empty adapter. An empty list switches to
     * the empty-state view. Any other list is handed to the adapter.
     */
    private fun showResults(results: List<SearchResult>?) {
        if (results == null) {
            binding.llResult.visibility = View.VISIBLE
            binding.llEmpty.root.visibility = View.GONE
            mAdapter.setList(null)
        } else {
            if (results.isEmpty()) {
                binding.llResult.visibility = View.GONE
                binding.llEmpty.root.visibility = View.VISIBLE
                mAdapter.setList(null)
            } else {
                binding.llResult.visibility = View.VISIBLE
                binding.llEmpty.root.visibility = View.GONE
                mAdapter.setList(results)
            }
        }
    }
}
