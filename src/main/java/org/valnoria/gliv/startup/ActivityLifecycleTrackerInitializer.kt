package org.valnoria.gliv.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks whether any activity of the app is started (the app is in the foreground) and tells the
 * start listeners each time the app comes to the foreground.
 */
class ActivityLifecycleTrackerInitializer : Initializer<Unit> {

    interface ActivityLifecycleCallbacksInitializerInjector

    interface StartListener {
        fun onStart()
    }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        private val startListeners = CopyOnWriteArrayList<StartListener>()

        val inForeground: Boolean get() = startedCount > 0

        fun addStartListener(listener: StartListener) {
            startListeners.add(listener)
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the first started activity brings the app to the foreground.
            if (startedCount++ == 0) {
                startListeners.forEach { it.onStart() }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (startedCount > 0) startedCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun create(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityLifecycleTracker)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        val activityLifecycleTracker = ActivityLifecycleTracker()

        val inForeground: Boolean get() = activityLifecycleTracker.inForeground
    }
}
