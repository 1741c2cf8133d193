package inject

import android.content.Context
import android.net.Uri
import config.AppConfig
import qrcode.QrScanner
import router.ARouterHelper

/**
 * The app's own codes: a user's (shareBaseUrl/?uid=address, as the account's QR code holds it) opens
 * that contact; a group's (shareBaseUrl/group-code?gid=..&server=..&inviterId=..) the group to join.
 */
class ScanHandler : QrScanner.QrHandler {
    override fun handle(context: Context, result: String): Boolean {
        if (!result.startsWith(AppConfig.shareBaseUrl)) return false
        val uri = Uri.parse(result)
        val uid = uri.getQueryParameter("uid")
        val gid = uri.getQueryParameter("gid")?.toLongOrNull()
        when {
            uid != null -> ARouterHelper.getInstance().build("/main/contact_info").withString("address", uid).navigation(context)
            gid != null -> ARouterHelper.getInstance().build("/main/join_group_info").withLong("groupId", gid)
                .withString("server", uri.getQueryParameter("server")).withString("inviterId", uri.getQueryParameter("inviterId")).navigation(context)
            else -> return false
        }
        return true
    }
}
