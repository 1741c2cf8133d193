// Stands for PermissionX (com.permissionx.guolindev), the runtime-permission library the photo and QR screens use,
// which no registry here serves: the members they call. Asking the user is a device dialog: a request answers with
// the permissions the app already holds (ContextCompat.checkSelfPermission) as granted, the others as denied.
package com.permissionx.guolindev

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder

object PermissionX {
    @JvmStatic
    fun init(activity: FragmentActivity) = PermissionMediator(activity, null)

    @JvmStatic
    fun init(fragment: Fragment) = PermissionMediator(null, fragment)
}

class PermissionMediator(private val activity: FragmentActivity?, private val fragment: Fragment?) {
    fun permissions(vararg permissions: String) = permissions(permissions.toList())
    fun permissions(permissions: List<String>) = PermissionBuilder(activity, fragment, permissions.toSet(), false, emptySet())
}
