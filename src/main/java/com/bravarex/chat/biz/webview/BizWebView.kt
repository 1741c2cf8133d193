package com.bravarex.chat.biz.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

/** The app's web view: the page view [mWebView], whose scripts reach the objects the app adds to it. */
class BizWebView(context: Context) : FrameLayout(context) {
    val mWebView = BridgeWebView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    class BridgeWebView(context: Context) : WebView(context) {
        init {
            settings.javaScriptEnabled = true
        }

        /** Gives page scripts [obj]'s methods, under [namespace] or, with none, under "bridge". */
        fun addJavascriptObject(obj: Any, namespace: String?) = addJavascriptInterface(obj, namespace ?: "bridge")
    }
}
