/*
 * Takes a typed search term, passes it to the view model and reacts to the result it posts back.
 * setEvent sends the trimmed text to viewModel.search. initData observes resultLiveData and
 * forwards each unhandled result to onResult, which opens the contact page on success or shows a
 * toast otherwise.
 */
package com.bravarex.chat.ui

import android.view.View
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySearchUserBinding
import com.bravarex.chat.vm.SearchUserViewModel
import model.ContactError
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Result

/**
 * 搜索用户 (/main/search_user): a user by address, or by the phone or e-mail bound to one. The user found
 * opens in contact info (/main/contact_info); none found is told.
 */
@Route(path = "/main/search_user")
class SearchUserActivity : BizActivity() {

    private val viewModel by viewModel<SearchUserViewModel>()

    private val binding by init { ActivitySearchUserBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.chat_title_search_user))
    }

    override fun initData() {
        viewModel.resultLiveData.observe(this) { it.getContentIfNotHandled()?.let { result -> onResult(result) } }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.tvSearch.setOnClickListener {
            // Surrounding spaces are dropped, and a blank entry such as "  " sends no search.
            binding.etSearch.text.toString().trim().takeIf { it.isNotEmpty() }?.let { viewModel.search(it) }
        }
    }

    private fun onResult(result: Result<ContactError>) {
        if (result is Result.Success) {
            // The found address goes along as the "address" extra, which the contact page is
            // opened with.
            ARouter.getInstance().build("/main/contact_info").withString("address", result.data.address).navigation(this)
        } else {
            // Any result that is not a Success, whatever its kind, shows the same not-found toast.
            ToastUtils.show(this, R.string.chat_tips_user_not_found)
        }
    }

    companion object {
        @JvmStatic
        fun openSearchUser(view: View) {
            ARouter.getInstance().build("/main/search_user").navigation(view.context)
        }
    }
}
