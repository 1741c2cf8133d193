package com.bravarex.chat.search

import android.view.View
import androidx.core.os.bundleOf
import app.chat.target.ChatTarget
import app.chat.target.SearchResult
import app.file.showKeyboard
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Scoped local search: one category's results (scope 0 friends, 1 groups, 2 chat logs), or, given
 * chatTarget, one chat's matching messages (the chat-log screen); the search box searches again there.
 */
@Route(path = "/main/search_local_scoped")
class SearchLocalScopedActivity : BizActivity() {

    private val viewModel by viewModel<SearchLocalViewModel>()

    private val rootView by lazy { layoutInflater.inflate(R.layout.activity_search_local_scoped, null) }
    private val searchView by lazy { rootView.findViewById<ChatSearchView>(R.id.search_view) }
    private val scope by lazy { intent.getIntExtra("scope", 0) }
    private val chatTarget by lazy { intent.getSerializableExtra("chatTarget") as ChatTarget? }

    override fun getRoot(): View = rootView

    override fun initView() {
        val fragment = if (chatTarget == null) SearchResultScopedFragment() else SearchChatLogFragment()
        fragment.arguments = bundleOf("scope" to scope, "target" to chatTarget, "chatLogs" to intent.getSerializableExtra("chatLogs"))
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        viewModel.keywordsLiveData.value = intent.getStringExtra("keywords")
        searchView.setTextWithoutWatcher(intent.getStringExtra("keywords"))
        viewModel.scopedResult.value = intent.getSerializableExtra("result") as List<SearchResult>?
    }

    override fun setEvent() {
        if (intent.getBooleanExtra("popKeyboard", false)) searchView.postDelayed({ showKeyboard(searchView.focusView) }, 100)
        searchView.setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
            override fun onSearchCancel() = onBackPressed()
        })
        searchView.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
            override fun onTextChange(text: String) {
                viewModel.searchScoped(text, if (chatTarget == null) scope else 2, chatTarget)
            }
        })
    }

    companion object {
        /** app.click.ClickDispatcher2 case 14: the search view's cancel goes back. */
        @JvmStatic
        fun handleClick(activity: SearchLocalScopedActivity, view: View) = activity.onBackPressed()
    }
}
