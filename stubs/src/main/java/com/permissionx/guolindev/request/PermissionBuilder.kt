// Stands for PermissionX's request builder (see ../PermissionX.kt): answers with the permissions already held.
package com.permissionx.guolindev.request

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.callback.RequestCallback

class PermissionBuilder(
    activity: FragmentActivity?,
    fragment: Fragment?,
    private val normalPermissions: Set<String>,
    requireBackgroundLocationPermission: Boolean,
    permissionsWontRequest: Set<String>,
) {
    private val context = activity ?: fragment!!.requireActivity()

    fun request(callback: RequestCallback?) {
        val (granted, denied) = normalPermissions.partition { ContextCompat.checkSelfPermission(context, it) == 0 }
        callback?.onResult(denied.isEmpty(), granted, denied)
    }
}
