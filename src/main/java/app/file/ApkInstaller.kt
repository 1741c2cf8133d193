/*
 * Opens the system package installer for an APK, and the way it hands over the package depends on
 * the API level. From Android 8.0 the app's permission to install unknown apps is checked first,
 * and a dialog leading to settings appears when it is missing. From 7.0 a content Uri with a read
 * grant is passed, and below 7.0 a plain ACTION_VIEW is used. installApk takes a ready Uri, while
 * installApkFile builds one from a File through FileProvider.
 */
package app.file

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import app.permission.PermissionHelper
import com.seltavex.architecture.R
import java.io.File

/**
 * 安装apk
 *
 * @param context context
 * @param apkUri  fileProvider的Uri
 */
 fun installApk(context: Context, apkUri: Uri) {
    // 在Android 8.0及以上设备，需要检查安装权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 没有安装未知来源应用的权限时，引导用户去设置页面打开权限
        if (!context.packageManager.canRequestPackageInstalls() &&
            PermissionHelper.Companion.canShowInstallRequest(context)
        ) {
            // The dialog appears only when the permission is missing and PermissionHelper allows a
            // request; if the permission is missing but no request may be shown, the install is
            // still attempted.
            showUnknownSourcesDialog(context)
        } else {
            try {
                startInstallIntent(context, apkUri)
            } catch (e: Exception) {
                // Any exception from starting the installer leads to the same dialog instead of
                // propagating.
                showUnknownSourcesDialog(context)
            }
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On 7.x there is no permission check and no catch, so a failure to start the activity
        // reaches the caller.
        startInstallIntent(context, apkUri)
    } else {
        // Below 7.0 no read grant is added; the Uri is passed as given.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

 fun installApkFile(
    context: Context,
    folderPath: File,
    authority: String
) {
    // 在Android 8.0及以上设备，需要检查安装权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 没有安装未知来源应用的权限时，引导用户去设置页面打开权限
        if (!context.packageManager.canRequestPackageInstalls() &&
            PermissionHelper.Companion.canShowInstallRequest(context)
        ) {
            showUnknownSourcesDialog(context)
        } else {
            try {
                // getUriForFile throws when the file is outside the paths configured for this
                // authority, and that exception is caught below and turns into the dialog.
                val uri = FileProvider.getUriForFile(context, authority, folderPath)
                startInstallIntent(context, uri)
            } catch (e: Exception) {
                showUnknownSourcesDialog(context)
            }
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val uri = FileProvider.getUriForFile(context, authority, folderPath)
        startInstallIntent(context, uri)
    } else {
        val uri = Uri.fromFile(folderPath)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * The dialog cannot be dismissed by back or an outside tap, and it has only a confirm button,
 * whose listener is built from the context.
 */
fun showUnknownSourcesDialog(context: Context) {
    AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(context.getString(R.string.arch_request_install_unknown))
        .setPositiveButton(context.getString(R.string.arch_confirm), FetchRawHashFunction(context))
        .show()
}

@RequiresApi(Build.VERSION_CODES.N)
fun startInstallIntent(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
    // Assigning flags replaces any earlier ones, and NEW_TASK lets a non-Activity context start
    // the installer.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // 授予读取权限
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    context.startActivity(intent)
}
