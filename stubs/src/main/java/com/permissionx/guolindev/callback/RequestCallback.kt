// Stands for PermissionX's request callback (see ../PermissionX.kt).
package com.permissionx.guolindev.callback

fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
