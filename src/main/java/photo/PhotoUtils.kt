package photo

import android.app.Activity
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.request.PermissionBuilder
import com.yalantis.ucrop.UCrop
import java.io.File

/** Pictures picked for an avatar. */
object PhotoUtils {
    /** Opens the square crop of [source] (UCrop, answered with UCrop.REQUEST_CROP), written to [output] or a new cache file. */
    @JvmStatic
    fun startCrop(activity: Activity, source: Uri, output: Uri? = null) {
        val target = output ?: Uri.fromFile(File(activity.cacheDir, "crop_${System.currentTimeMillis()}.jpeg"))
        UCrop.of(source, target).withAspectRatio(1f, 1f).start(activity, UCrop.REQUEST_CROP)
    }

    /** What taking a photo asks for. */
    @JvmField
    val CAMERA_PERMISSIONS = listOf(android.Manifest.permission.CAMERA)

    /** The reasons shown before and after asking (the first commit's a_2 case 4, out of the build): the request goes as it is. */
    @JvmStatic
    fun applyExplainDialogs(request: PermissionBuilder, activity: Activity) = request

    /** The capture screen (/main/capture) answers [requestCode] with the photo's Uri under "result". */
    @JvmStatic
    fun takePhoto(activity: Activity, requestCode: Int) = ARouter.getInstance().build("/main/capture").navigation(activity, requestCode)
}
