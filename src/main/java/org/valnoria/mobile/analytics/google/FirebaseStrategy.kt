/*
 * Each event or screen view first passes the scope filter, is written to the console according to
 * the log level, then has its names cleaned and its values cut before going to Firebase in a
 * Bundle. Errors fall to the interface's empty logError, and the two-argument setLogLevel keeps
 * its empty default, so only the one-argument form changes the console level.
 */
package org.valnoria.mobile.analytics.google

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel
import timber.log.Timber

/**
 * Sends events and screen views to Firebase Analytics. Firebase takes names of at most 40 letters, digits and
 * underscores (starting with a letter) and parameter values of at most 100 characters, so names and values are cut
 * to fit.
 */
class FirebaseStrategy(private val firebaseAnalytics: FirebaseAnalytics) : LDSAnalytics.Strategy {

    /**
     * Fixed at NORMAL; the enum order MINIMAL < NORMAL < DETAILED means DETAILED events are
     * dropped.
     */
    private val eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    private val screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
    private var logLevel = LogLevel.NONE

    override fun logEvent(eventId: String, params: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel > eventScopeLevel) return
        consoleLog(LogLevel.EVENT, "logEvent($eventId)")
        firebaseAnalytics.logEvent(firebaseName(eventId), params.toBundle())
    }

    override fun logScreen(screenTitle: String, params: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel > screenScopeLevel) return
        consoleLog(LogLevel.EVENT, "logScreen($screenTitle)")
        // The title goes in the SCREEN_NAME parameter, cut to 100 characters.
        val bundle = params.toBundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenTitle.take(MAX_VALUE_LENGTH)) }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    private fun Map<String, String>.toBundle() = Bundle().also { bundle ->
        forEach { (key, value) -> bundle.putString(firebaseName(key), value.take(MAX_VALUE_LENGTH)) }
    }

    private fun firebaseName(name: String): String {
        // "Screen Viewed!" becomes "Screen_Viewed_"; "_1st" loses its leading underscore to "1st".
        val cleaned = name.replace(Regex("[^A-Za-z0-9_]"), "_").trimStart('_')
        // A name not starting with a letter gets a prefix, so "1st" becomes "e_1st", and the
        // result is cut to 40 characters.
        return (if (cleaned.firstOrNull()?.isLetter() == true) cleaned else "e_$cleaned").take(MAX_NAME_LENGTH)
    }

    private fun consoleLog(level: LogLevel, message: String) {
        // EVENT messages print only when the level is EVENT, UPLOAD or VERBOSE.
        if (level <= logLevel) Timber.d(message)
    }

    private companion object {
        const val MAX_NAME_LENGTH = 40
        const val MAX_VALUE_LENGTH = 100
    }
}
