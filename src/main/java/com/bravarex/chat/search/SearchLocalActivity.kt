/*
 * Runs a local search screen: a search box sits above one container where a history panel and a
 * result panel share space and only one is shown at a time. initView must add both fragments
 * first, because showHistory and showResult only toggle which one is visible. Typed text goes to
 * the view model. The view model's keyword is written back into the box, and results go through a
 * dispatcher whose companion handler brings history back when a result has no key.
 */
package com.bravarex.chat.search

import android.view.View
import app.file.showKeyboard
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.databinding.ActivitySearchLocalBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/search_local")
class SearchLocalActivity : BizActivity() {

    private val viewModel by viewModel<SearchLocalViewModel>()

    /**
     * After the activity is recreated, the fragment manager returns the fragment it restored under
     * this tag, so that one is reused instead of a second copy being built.
     */
    private val historyFragment by lazy { supportFragmentManager.findFragmentByTag("history") as? SearchHistoryFragment ?: SearchHistoryFragment() }
    private val resultFragment by lazy { supportFragmentManager.findFragmentByTag("result") as? SearchResultFragment ?: SearchResultFragment() }

    internal val binding by init { ActivitySearchLocalBinding.inflate(layoutInflater) }
    
    override fun getRoot(): View = binding.root

    private fun showHistory() {
        supportFragmentManager.beginTransaction()
            .run {
                show(historyFragment)
                hide(resultFragment)
                commit()
            }
    }

    private fun showResult() {
        supportFragmentManager.beginTransaction()
            .run {
                show(resultFragment)
                hide(historyFragment)
                commit()
            }
    }

    override fun initData() {
        // Keep the search box in sync with the keyword held by the view model
        viewModel.searchKey.observe(this) {
            // Only a keyword that differs from the box is written, and it bypasses the text
            // watcher, so setting it does not call search again.
            if (binding.searchView.getText() != it) {
                binding.searchView.setTextWithoutWatcher(it)
                if (it.isNotEmpty()) {
                    showResult()
                }
            }
        }
        viewModel.searchResult.observe(this, app.utils.ObserverDispatcher(this))
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .run {
                // The isAdded checks skip fragments that were restored after recreation, so no tag
                // is added twice.
                if (!historyFragment.isAdded) add(R.id.fl_container, historyFragment, "history")
                if (!resultFragment.isAdded) add(R.id.fl_container, resultFragment, "result")
                show(historyFragment)
                hide(resultFragment)
                commit()
            }
    }

    override fun setEvent() {
        binding.searchView.apply {
            postDelayed({ showKeyboard(focusView) }, 100)
            setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
                override fun onSearchCancel() {
                    onBackPressed()
                }
            })
            setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
                override fun onTextChange(string: String) {
                    // Empty text is still searched; the switch back to history happens only when a
                    // keyless result reaches showHistoryIfEmpty.
                    viewModel.search(string)
                    if (string.isNotEmpty())
                        showResult()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        binding.searchView.focusView.clearFocus()
    }

    companion object {
        /**
         * app.utils.ObserverDispatcher case 26: a result with a null or empty key means there is no active keyword, so the
         * history panel returns.
         */
        @JvmStatic
        fun showHistoryIfEmpty(activity: SearchLocalActivity, page: app.chat.target.SearchResult.SearchResultPage) {
            if (page.key.isNullOrEmpty()) {
                activity.showHistory()
            }
        }
    }
}
