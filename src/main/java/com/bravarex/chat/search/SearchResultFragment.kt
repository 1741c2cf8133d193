/*
 * Shows a summary of the latest search page from the activity-scoped SearchLocalViewModel, split
 * into friend, group and chat-log sections. initView renders any page already stored, and initData
 * observes resultsLiveData for later pages. showResults groups the results by type and keeps at
 * most four per type. It rebuilds each section's rows after its first child and draws at most
 * three rows. The fourth kept entry only decides whether a more link appears. bindResultItem fills
 * one row according to the result type and wires its click.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.chat.media.PasswordValidator
import app.chat.target.SearchResult
import app.file.hideKeyboard
import app.observer.SearchResultClickListener
import app.observer.SearchScopeClickListener
import app.utils.AvatarUtils
import app.click.ClickDispatcher2
import app.utils.ObserverDispatcher
import router.ARouterHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSearchResultBinding
import com.bravarex.chat.databinding.ItemLocalSearchResultBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.min

/**
 * 搜索结果
 */

class SearchResultFragment : BizFragment() {

    /**
     * Obtained from the activity rather than this fragment, so other components of the same
     * activity that make this call get the same instance.
     */
    val viewModel: SearchLocalViewModel by lazy {
        requireActivity().getViewModel<SearchLocalViewModel>()
    }

    /**
     * These three lists are cleared and refilled on every showResults call and hold at most four
     * entries each.
     */
    private val friendResults: MutableList<SearchResult> = ArrayList()

    private val groupResults: MutableList<SearchResult> = ArrayList()

    private val logResults: MutableList<SearchResult> = ArrayList()

    private val binding: FragmentSearchResultBinding by BizFragment.FragmentBindingDelegate(FragmentSearchResultBinding::class.java, this)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Renders whatever page is already stored when the view is built; null leaves both the
        // list and the empty view hidden.
        showResults(viewModel.resultsLiveData.value?.results)
    }

    override fun initData() {
        // Observation is bound to this fragment as the lifecycle owner.
        viewModel.resultsLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun createView(): View {
        return binding.root
    }

    /**
     * 显示结果
     */
    fun showResults(results: List<SearchResult>?) {
        // Null, as after an empty keyword, hides both the list and the empty placeholder; an empty
        // list shows only the placeholder.
        if (results == null) {
            binding.llResult.visibility = View.GONE
            binding.llEmpty.root.visibility = View.GONE
            return
        }

        if (results.isEmpty()) {
            binding.llResult.visibility = View.GONE
            binding.llEmpty.root.visibility = View.VISIBLE
            return
        }

        binding.llResult.visibility = View.VISIBLE
        binding.llEmpty.root.visibility = View.GONE

        // Results whose type is not 0, 1 or 2 are grouped but never displayed.
        val resultMap = results.groupBy { it.type }

        friendResults.clear()
        groupResults.clear()
        logResults.clear()

        resultMap[0]?.run {
            // Four are kept but only three rows are drawn. With 7 friends, 4 are kept, 3 are drawn
            // and the more link shows; with 3 friends, 3 are drawn and no link shows.
            friendResults.addAll(this.take(4))
        }

        resultMap[1]?.run {
            groupResults.addAll(this.take(4))
        }

        resultMap[2]?.run {
            logResults.addAll(this.take(4))
        }

        // Removing at index 1 childCount-1 times keeps only the first child and clears rows from
        // the previous render; 4 children take 3 removals.
        repeat(binding.llResultFriends.childCount - 1) {
            binding.llResultFriends.removeViewAt(1)
        }
        repeat(binding.llResultGroups.childCount - 1) {
            binding.llResultGroups.removeViewAt(1)
        }
        repeat(binding.llResultLogs.childCount - 1) {
            binding.llResultLogs.removeViewAt(1)
        }

        if (friendResults.isEmpty()) {
            binding.llResultFriends.visibility = View.GONE
        } else {
            binding.llResultFriends.visibility = View.VISIBLE
            // Visible only when a fourth entry was kept; its listener is given this fragment and
            // 0.
            binding.tvFriendMore.isVisible = friendResults.size > 3
            binding.tvFriendMore.setOnClickListener(SearchScopeClickListener(this, 0))
            for (i in 0 until min(friendResults.size, 3)) {
                // Inflated without a parent, then appended after the section's first child.
                val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                bindResultItem(itemBinding, friendResults[i])
                binding.llResultFriends.addView(itemBinding.root)
            }
        }

        if (groupResults.isEmpty()) {
            binding.llResultGroups.visibility = View.GONE
        } else {
            binding.llResultGroups.visibility = View.VISIBLE
            binding.tvGroupMore.isVisible = groupResults.size > 3
            binding.tvGroupMore.setOnClickListener(ClickDispatcher2(this))
            for (i in 0 until min(groupResults.size, 3)) {
                val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                bindResultItem(itemBinding, groupResults[i])
                binding.llResultGroups.addView(itemBinding.root)
            }
        }


        // Type 2 entries fill the log section, with the same three-row limit and more-link rule.
        if (logResults.isEmpty()) {
            binding.llResultLogs.visibility = View.GONE
        } else {
            binding.llResultLogs.visibility = View.VISIBLE
            binding.tvLogMore.isVisible = logResults.size > 3
            binding.tvLogMore.setOnClickListener(SearchScopeClickListener(this, 1))
            for (i in 0 until min(logResults.size, 3)) {
                val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                bindResultItem(itemBinding, logResults[i])
                binding.llResultLogs.addView(itemBinding.root)
            }
        }

    }


    /**
     * 绑定搜索结果
     */
    private fun bindResultItem(itemBinding: ItemLocalSearchResultBinding, result: SearchResult) {
        val title = result.title
        // 0: contacts, 1: groups, 2: chat logs
        when (result.type) {
            // Friend rows use the round default avatar. The nickname line appears only when the
            // nickname is non-empty, and it is formatted through a string resource and
            // highlighted.
            0 -> {
                Glide.with(this).load(result.avatar)
                        .apply(RequestOptions().placeholder(R.mipmap.default_avatar_round))
                        .into(itemBinding.avatar)
                val nickname = result.nickname
                if (nickname.isNullOrEmpty()) {
                    itemBinding.desc.visibility = View.GONE
                } else {
                    itemBinding.desc.visibility = View.VISIBLE
                    itemBinding.desc.highlightSearchText(getString(R.string.chat_tips_nickname_placeholder, result.nickname), result.keywords)
                }
                itemBinding.name.highlightSearchText(title, result.keywords)
                itemBinding.root.setOnClickListener(SearchResultClickListener(result, this, 0))
            }
            1 -> {
                // Group rows use the room placeholder, hide the description and highlight only the
                // title.
                Glide.with(this).load(result.avatar)
                        .apply(RequestOptions().placeholder(R.mipmap.default_avatar_room))
                        .into(itemBinding.avatar)
                itemBinding.desc.visibility = View.GONE
                itemBinding.name.highlightSearchText(title, result.keywords)
                itemBinding.root.setOnClickListener(SearchResultClickListener(result, this, 1))
            }
            2 -> {
                // The placeholder depends on the first message's channel type, so messages must be
                // non-null and non-empty here.
                Glide.with(this).load(result.avatar)
                        .apply(RequestOptions().placeholder(AvatarUtils.defaultAvatar(result.messages!![0].channelType)))
                        .into(itemBinding.avatar)
                itemBinding.name.highlightSearchText(title, result.keywords)
                itemBinding.desc.visibility = View.VISIBLE
                // A single match shows its text and time and opens the chat at that message. With
                // several matches the row shows a count and hides the time, and this code sets no
                // click listener on it.
                if (result.messages!!.size == 1) {
                    itemBinding.desc.text = result.messages!![0].content.content
                    itemBinding.time.visibility = View.VISIBLE
                    itemBinding.time.text = PasswordValidator.formatTime(requireContext(), result.messages!![0].datetime)
                    itemBinding.root.setOnClickListener {
                        // Opens the chat at the tapped message (fromMsgId).
                        hideKeyboard(it)
                        val message = result.messages!![0]
                        // Unlike openChatLog, the address and name come from the result rather
                        // than being derived from the message.
                        ARouterHelper.getInstance().build("/main/chat").withInt("channelType", message.channelType)
                            .withString("name", result.name).withString("address", result.address)
                            .withString("fromMsgId", message.msgId).navigation()
                    }

                } else {
                    // Fills the resource's placeholder with the match count; 5 messages give 5.
                    itemBinding.desc.text = getString(R.string.chat_tips_search_log_count, result.messages!!.size)
                    itemBinding.time.visibility = View.GONE
                }

            }
        }

    }


    override fun initListener() {}

    fun clearState() {

    }

}
