package com.seltavex.architecture.util

import android.app.Application

object ActivityUtils {
    /**
     * Starts tracking the app's activities in ActivityStack.
     */
    @JvmStatic
    fun registerActivityLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }
}
