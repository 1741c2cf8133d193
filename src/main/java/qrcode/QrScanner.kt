package qrcode

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.bravarex.chat.biz.R
import router.ARouterHelper
import app.ui.ext.clipboardManager

object QrScanner {

    val handlers = mutableListOf<QrHandler>()

    interface QrHandler {
        fun priority(): Int = 0
        fun handle(context: Context, result: String): Boolean
    }

    fun handleScan(context: Context, value: String): Boolean {
        // Higher priority runs first. The sort is stable, so equal priorities keep registration
        // order. A handler that throws counts as not handled.
        handlers.sortedByDescending { it.priority() }.forEach {
            try {
                if (it.handle(context, value)) return true
            } catch (e: Exception) {
                // do nothing
            }
        }

        // default handler, if the qr code is an url, open it in the web page
        try {
            val uri = Uri.parse(value)
            // The prefix match ignores case, so both http and https links open the web page.
            if (uri.scheme != null && uri.scheme.toLowerCase().startsWith("http")) {
                ARouterHelper.getInstance().build("/biz/web_activity").withString("url", value).navigation()
                return true
            }
        } catch (e: Exception) {
            // do nothing
        }

        // the qr code can not recognize, copy it to the clipboard and show toast
        val cm = context.clipboardManager
        cm?.setPrimaryClip(ClipData.newPlainText("QRCode", value))
        Toast.makeText(context, context.getString(R.string.biz_tips_qr_unrecongnize), Toast.LENGTH_SHORT).show()
        // Returns false only when nothing handled the value. The value has still been copied.
        return false
    }

    fun registerHandler(handler: QrHandler) {
        // Duplicates, judged by equals, are ignored.
        if (!handlers.contains(handler)) handlers.add(handler)
    }

}
