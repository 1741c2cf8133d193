package r8

import com.bravarex.chat.biz.webview.BizWebView

/** The shop page's script bridge, on the page's web view. */
class ShopJsBridge(private val bizWebView: BizWebView)
