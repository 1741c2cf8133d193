package bridge

import com.bravarex.chat.biz.webview.BizWebView

/** The wallet page's script bridge, on the page's web view. */
class WalletJsBridge(private val bizWebView: BizWebView)
