/*
 * Shows the block list screen: the base activity uses the binding's root as its view, the list
 * itself is added as a fragment, and the title bar's left button closes the screen.
 */
package com.bravarex.chat.ui

import android.view.View
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.bean.mnem.BlockListFragment
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBlockListBinding

/**
 * Reached by this route path, so callers need no class reference.
 */
@Route(path = "/main/block_list_aty")
class BlockListActivity : BizActivity() {

    private val binding by init {
        ActivityBlockListBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initView() {
        supportFragmentManager.commit {
            add(R.id.fcv_container, BlockListFragment())
        }

    }

    override fun initData() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
    }

    override fun setEvent() {
    }
}
