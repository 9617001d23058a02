/*
 * Keeps in-memory preferences that last for one app session. It is registered as activity
 * lifecycle callbacks: it records the time on each pause and checks it on the next resume. When a
 * new session starts, it clears every stored value and then calls each entry in sessionListeners.
 */
package org.valnoria.gliv.model.datastore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.datetime.Clock

@Singleton
class SessionPrefs @Inject constructor(
    val clock: Clock,
) : MapPrefs(), Application.ActivityLifecycleCallbacks {
    /**
     * Pause time in epoch milliseconds, where 0 means no pause is pending.
     */
    private var timestamp: Long = 0

    val sessionListeners = mutableListOf<SessionListener>()

    fun interface SessionListener {
        fun onSessionCreate()
    }

    /**
     * Reads true until it is set, and again after each session reset clears the map.
     */
    var showConnectionNotice by MapPref<Boolean>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val now = clock.now().toEpochMilliseconds()
        // Start a new session after more than five minutes in the background
        if (timestamp != 0L && now - timestamp > 5 * 60 * 1000) {
            clear()
            sessionListeners.forEach {
                it.onSessionCreate()
            }
        }
        // Reset on every resume, so a resume without a pause before it never starts a new session.
        timestamp = 0
    }

    override fun onActivityPaused(activity: Activity) {
        timestamp = clock.now().toEpochMilliseconds()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
