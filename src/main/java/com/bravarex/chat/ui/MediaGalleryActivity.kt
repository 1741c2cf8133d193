package com.bravarex.chat.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.data.ChatMessage
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.media.VideoGalleryFragment

/**
 * 媒体浏览 the chat's images and videos: one page per message, opened at `index`.
 */
class MediaGalleryActivity : BizActivity() {

    private val pager by lazy { ViewPager2(this) }

    override fun getRoot(): View = pager

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val messages = intent.getSerializableExtra("messages") as? ArrayList<ChatMessage> ?: arrayListOf()
        val showGallery = intent.getBooleanExtra("showGallery", true)
        val showOptions = intent.getBooleanExtra("showOptions", true)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = messages.size
            override fun createFragment(position: Int): Fragment = if (messages[position].msgType == 4)
                VideoGalleryFragment.newInstance(messages[position])
            else ImageGalleryFragment.newInstance(messages[position], -1, showGallery = showGallery, showOptions = showOptions)
        }
        pager.setCurrentItem(intent.getIntExtra("index", 0), false)
    }

    override fun initData() {}

    override fun setEvent() {}
}
