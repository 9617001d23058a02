/*
 * Holds session-scoped preferences in a MapPrefs map and resets them when the app comes back after
 * a long pause. As activity lifecycle callbacks, a pause records the clock time and a resume
 * compares it with TIMEOUT. If the gap is exceeded, the map is cleared and every registered
 * listener is notified. Listeners are also notified once as soon as they register.
 */
package org.valnoria.gliv.model.pref

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionPrefs @Inject constructor(
    private val clock: Clock
) : MapPrefs(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Milliseconds, compared with the difference of two clock.millis() readings.
         */
        const val TIMEOUT = 300000 // 5 minutes
        const val NO_TIMESTAMP = 0L
    }

    interface SessionListener {
        fun onSessionCreate()
    }

    var showConnectionNotice: Boolean? by MapPref(true)
    var currentActivity: Activity? = null
    /**
     * Time of the last pause. It holds NO_TIMESTAMP while an activity is resumed, so a resume with
     * no earlier pause never starts a session.
     */
    private var timestamp = NO_TIMESTAMP
    private val sessionListeners = mutableListOf<SessionListener>()

    fun addSessionListener(listener: SessionListener) {
        sessionListeners.add(listener)
        // Called right away, so a new listener runs its session setup without waiting for a
        // timeout.
        listener.onSessionCreate()
    }

    fun removeSessionListener(listener: SessionListener) {
        sessionListeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, extras: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

        // Start a new session when the app was paused longer than TIMEOUT
        val currentTime = clock.millis()
        val start = timestamp
        // Example: a pause at 1,000,000 and a resume at 1,300,001 give 300,001 > TIMEOUT, so a new
        // session starts. A gap of exactly 300,000 does not start one.
        if (start != NO_TIMESTAMP && currentTime - start > TIMEOUT) {
            onSessionCreate()
        }

        timestamp = NO_TIMESTAMP
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
        timestamp = clock.millis()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    private fun onSessionCreate() {
        // The map is cleared before listeners are notified, so they see it already emptied.
        clear()

        sessionListeners.forEach {
            it.onSessionCreate()
        }
    }

}
