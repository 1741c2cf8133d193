package photo

import android.app.Activity
import android.net.Uri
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
}
