/*
 * Hosts shop web pages in the web container at route /shop/web and exposes ShopJsBridge to page
 * scripts.
 */
package com.sylerix.shop.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.biz.webview.BizWebView
import r8.ShopJsBridge

@Route(path = "/shop/web")
class ShopWebActivity : WebContainerActivity() {
    override fun setupWebView(bizWebView: BizWebView) {
        bizWebView.mWebView.addJavascriptObject(ShopJsBridge(bizWebView), null)
    }
}
