package i6

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import h6.OAUrls
import qrcode.QrScanner

/** A scanned link to a team page (under the OA host) opens in the team web screen. */
class OAQrHandler : QrScanner.QrHandler {
    override fun handle(context: Context, result: String): Boolean {
        if (OAUrls.baseUrl.isEmpty() || !result.startsWith(OAUrls.baseUrl)) return false
        ARouter.getInstance().build("/oa/web").withString("url", result).navigation(context)
        return true
    }
}
