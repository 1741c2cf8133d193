/*
 * Lists SearchHistory keywords with a delete action on each row and a clear-all button, and sends
 * all of these actions to the activity-scoped SearchLocalViewModel. initView builds the adapter
 * with an empty list. initData attaches an ObserverDispatcher for this fragment to the search
 * DAO's getAll LiveData. Tapping a row runs a new search with that row's keywords.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.data.SearchHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSearchHistoryBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import org.koin.androidx.viewmodel.ext.android.getViewModel
import prefs.DatabaseProvider
import app.binding.ObserverDispatcher

class SearchHistoryFragment : BizFragment() {

    /**
     * Fetched from the activity through Koin, so it is the same instance that
     * SearchChatLogFragment gets when hosted by that activity.
     */
    private val viewModel: SearchLocalViewModel by lazy {
        requireActivity().getViewModel<SearchLocalViewModel>()
    }

    /**
     * Assigned in initView with an empty ArrayList as its starting data, and it must exist before
     * anything sets rows on it.
     */
    lateinit var mAdapter: BaseQuickAdapter<SearchHistory, BaseViewHolder>

    val binding: FragmentSearchHistoryBinding by BizFragment.FragmentBindingDelegate(
        FragmentSearchHistoryBinding::class.java,
        this
    )

    override fun createView(): View {
        return binding.root
    }

    override fun initData() {
        // Observed with the fragment as lifecycle owner, so delivery stops once that lifecycle is
        // destroyed.
        DatabaseProvider.getDatabase().chatMessageSearchDao().getAll().observe(this, ObserverDispatcher(this))
    }

    companion object {
        /** The fragment's delegated properties (read by app.binding.ObserverDispatcher's default case). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(SearchHistoryFragment::binding)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider(
                requireContext(),
                ContextCompat.getColor(requireContext(), R.color.biz_color_divider),
                0.5f,
                1
            )
        )
        mAdapter = object : BaseQuickAdapter<SearchHistory, BaseViewHolder>(
            R.layout.item_local_search_history, arrayListOf()
        ) {
            override fun convert(holder: BaseViewHolder, item: SearchHistory) {
                holder.setText(R.id.tv_words, item.keywords)
                // The listener is replaced on every bind, so a recycled row deletes the item it
                // currently shows rather than an earlier one.
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    viewModel.deleteHistory(item)
                }
            }

        }.apply {
            setOnItemClickListener { _, _, position ->
                viewModel.search(getItem(position).keywords)
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        // Clear-all goes through the view model, the same way as the delete action on each row.
        binding.btnClear.setOnClickListener {
            viewModel.clear()
        }
    }
}
