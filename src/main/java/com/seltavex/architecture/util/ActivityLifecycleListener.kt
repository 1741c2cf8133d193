/*
 * Keeps the shared ActivityStack in step with activity lifecycles. Created activities are added
 * and destroyed ones removed while holding a lock on ActivityStack. startedCount rises on each
 * start and falls on each stop. Listeners get onResumeApp when a start comes while
 * isAppInBackground is true, and onLeaveApp when a stop leaves isAppInBackground true.
 */
package com.seltavex.architecture.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.file.ActivityStack

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(ActivityStack) {
            ActivityStack.activities.add(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Read before counting this activity, so listeners only hear a return from the background
        val isAppInBackground = ActivityStack.isAppInBackground()
        ActivityStack.startedCount.incrementAndGet()
        if (isAppInBackground) {
            for (listener in ActivityStack.listeners) {
                listener.onResumeApp()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // The count is lowered before the check, so isAppInBackground already excludes the
        // activity that just stopped.
        ActivityStack.startedCount.decrementAndGet()
        if (ActivityStack.isAppInBackground()) {
            for (listener in ActivityStack.listeners) {
                listener.onLeaveApp()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(ActivityStack) {
            ActivityStack.activities.remove(activity)
        }
    }
}
