/*
 * Registers a web container at the router path /wallet/web, adding a WalletJsBridge built from the
 * page's BizWebView to its web view.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.biz.webview.BizWebView

import bridge.WalletJsBridge

@Route(path = "/wallet/web")
internal class WalletWebActivity : WebContainerActivity() {
    override fun setupWebView(bizWebView: BizWebView) {
        bizWebView.mWebView.addJavascriptObject(WalletJsBridge(bizWebView), null)
    }
}
