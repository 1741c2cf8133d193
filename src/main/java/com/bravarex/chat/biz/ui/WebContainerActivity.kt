package com.bravarex.chat.biz.ui

import android.view.View
import android.widget.LinearLayout
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.webview.BizWebView
import com.bravarex.widget.CustomTitleBar

/**
 * A web page at the route's "url", under a title bar ("title") when "showTitle" is set. Subclasses
 * give the page their script bridge in [setupWebView].
 */
abstract class WebContainerActivity : BizActivity() {
    private val bizWebView by lazy { BizWebView(this) }

    override fun getRoot(): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        if (intent.getBooleanExtra("showTitle", false)) {
            addView(CustomTitleBar(context).apply {
                setTitle(intent.getStringExtra("title"))
                setOnLeftClickListener { finish() }
            })
        }
        addView(bizWebView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    open fun setupWebView(bizWebView: BizWebView) {}

    override fun initView() {
        setupWebView(bizWebView)
        bizWebView.mWebView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun initData() {}

    override fun setEvent() {}

    companion object {
        /** app.click.ClickDispatcher2 case 0: the title's back closes the page. */
        @JvmStatic
        fun handleClick(activity: WebContainerActivity, view: View) = activity.finish()
    }
}
