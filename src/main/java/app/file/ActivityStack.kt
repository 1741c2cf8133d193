package app.file

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's live activities and started count, kept by ActivityLifecycleListener.
 */
object ActivityStack {
    interface AppStateListener {
        fun onLeaveApp()

        fun onResumeApp()
    }

    @JvmField
    val activities: MutableList<Activity> = mutableListOf()

    @JvmField
    val startedCount = AtomicInteger(0)

    @JvmField
    val listeners: MutableList<AppStateListener> = CopyOnWriteArrayList()

    fun register(listener: AppStateListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun isAppInBackground(): Boolean = startedCount.get() <= 0

    /**
     * True when an activity of the class named [className] is alive.
     */
    @JvmStatic
    fun contains(className: String): Boolean = synchronized(this) {
        activities.any { it.javaClass.name == className }
    }

    /**
     * Finishes every live activity of the class named [className], or every live activity when it is
     * empty; callable from any thread (each finishes on the main thread).
     */
    @JvmStatic
    fun finishAll(className: String = "") {
        val found = synchronized(this) {
            activities.filter { className.isEmpty() || it.javaClass.name == className }
        }
        found.forEach { activity -> activity.runOnUiThread { if (!activity.isFinishing) activity.finish() } }
    }

    /** Leaves the app: finishes the activities as [finishAll] does and, when [logout], logs the account out. */
    @JvmStatic
    fun exitApp(className: String, logout: Boolean) {
        if (logout) app.address.MiscUtils.getKoin().get<settings.AppSettings>().clearData()
        finishAll(className)
    }
}
