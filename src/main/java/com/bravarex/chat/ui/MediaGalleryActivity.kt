package com.bravarex.chat.ui

import android.view.View
import android.widget.TextView
import com.bravarex.chat.biz.base.BizActivity

/**
 * 媒体浏览 the chat's images and videos.
 */
class MediaGalleryActivity : BizActivity() {

    private val contentView by lazy { TextView(this) }

    override fun getRoot(): View = contentView

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {}
}
