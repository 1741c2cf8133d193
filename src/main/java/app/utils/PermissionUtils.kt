package app.utils

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.request.PermissionBuilder
import photo.PhotoUtils

/** Runtime permissions asked from a screen. */
object PermissionUtils {
    /** A fragment's request gets the explain dialogs its activity's would. */
    @JvmStatic
    fun configure(builder: PermissionBuilder, fragment: Fragment) = PhotoUtils.applyExplainDialogs(builder, fragment.requireActivity())
}
