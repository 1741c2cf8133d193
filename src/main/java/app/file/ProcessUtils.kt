/*
 * Finds the name of the current process and caches it, trying three sources in turn and stopping
 * at the first non-empty result. The sources are Application.getProcessName on Android 9 and
 * later, a reflective call to ActivityThread.currentProcessName, and a search of ActivityManager's
 * running processes for this pid. A null or empty cached value counts as unset, so the lookup runs
 * again on the next call.
 */
package app.file

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat

/**
 * JvmField makes this a public static field, so any caller can read or reset the cache.
 */
@JvmField
var cachedProcessName: String? = null

/**
 * Returns the name of current process
 */
@SuppressLint("PrivateApi")
 fun getCurrentProcessName(context: Context): String? {
    if (!cachedProcessName.isNullOrEmpty()) {
        return cachedProcessName
    }

    // for android 9.0 and later
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cachedProcessName = Application.getProcessName()
    }

    if (!cachedProcessName.isNullOrEmpty()) {
        return cachedProcessName
    }

    // try to use reflection API for unofficial method
    cachedProcessName = try {
        @SuppressLint("DiscouragedPrivateApi")
        val declaredMethod = Class.forName(
            "android.app.ActivityThread",
            false,
            Application::class.java.classLoader
        ).getDeclaredMethod("currentProcessName")

        declaredMethod.isAccessible = true

        // The method is static, so the receiver is null and the argument array is empty.
        val invoke = declaredMethod.invoke(null, *arrayOfNulls<Any>(0))
        (invoke as? String)
    } catch (e: Throwable) {
        // Any Throwable, including a missing class or method, is printed and turned into null, so
        // the next source is tried.
        e.printStackTrace()
        null
    }

    if (!cachedProcessName.isNullOrEmpty()) {
        return cachedProcessName
    }

    // use android api as last
    val currentPid = Process.myPid()
    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
    // This gives null when the manager or its process list is unavailable, or when no entry has
    // this pid.
    cachedProcessName = activityManager?.runningAppProcesses?.firstOrNull { runningProcess ->
        runningProcess.pid == currentPid
    }?.processName

    return cachedProcessName
}
