package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

class PermissionHelper {
    companion object {
        /**
         * The user can only be sent to the "install unknown apps" setting when the app declares
         * REQUEST_INSTALL_PACKAGES; without it the setting is not offered for the app.
         */
        fun canShowInstallRequest(context: Context): Boolean {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            return info.requestedPermissions?.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) == true
        }
    }
}
