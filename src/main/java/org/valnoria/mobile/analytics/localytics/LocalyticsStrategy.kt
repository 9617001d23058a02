/*
 * Forwards analytics events, screens and errors to Localytics and decides when to upload them.
 * Each kind is dropped when its scope level is above the matching threshold. Every item that
 * passes increments pendingEventCount. upload() sends to Localytics when forced or when
 * shouldUpload finds the interval or pending-count limit exceeded, then resets the counter and the
 * timestamp. Console messages go through Timber only when their level is within logLevel, which
 * setLogLevel changes.
 */
package org.valnoria.mobile.analytics.localytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.localytics.android.Localytics
import com.localytics.android.Localytics.ProfileScope
import java.util.HashMap
import org.valnoria.mobile.analytics.LDSAnalytics.DEFAULT_ERROR_SCOPE_LEVEL
import org.valnoria.mobile.analytics.LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
import org.valnoria.mobile.analytics.LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel.EVENT
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel.NONE
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel.SESSION
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel.UPLOAD
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel.VERBOSE
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel
import org.valnoria.mobile.analytics.LDSAnalytics.Strategy
import timber.log.Timber

/**
 * When uploadOnLogEvent is false, logging never triggers an upload itself, so callers must call
 * upload() to send anything.
 */
class LocalyticsStrategy(
        application: Application,
        logLifecycle: Boolean = true,
        private val pushEnabled: Boolean = false,
        private val uploadMinInterval: Long = DEFAULT_MIN_UPLOAD_INTERVAL,
        private val uploadMaxPendingEvents: Int = DEFAULT_MAX_PENDING_EVENTS,
        private val uploadOnLogEvent: Boolean = true
) : Strategy {

    /**
     * A logged item is dropped when its scopeLevel compares greater than the threshold for its
     * kind, so raising a threshold lets more items through.
     */
    var eventScopeLevel: ScopeLevel = DEFAULT_EVENT_SCOPE_LEVEL
    var screenScopeLevel: ScopeLevel = DEFAULT_SCREEN_SCOPE_LEVEL
    var errorScopeLevel: ScopeLevel = DEFAULT_ERROR_SCOPE_LEVEL

    /**
     * A zero here means no upload has happened yet. The upload log then prints "?", and
     * shouldUpload's interval test passes at once because now minus zero exceeds any normal
     * interval.
     */
    private var lastUploadTime: Long = 0
    private var pendingEventCount: Int = 0
    private var logLevel: LogLevel = NONE

    /**
     * This init block runs after the property initializers above, so logLevel is still NONE when
     * this first message is checked.
     */
    init {
        consoleLogMessage(SESSION, "Localytics options must be configured in com.localytics.android.Constants")

        if (logLifecycle) {
            Localytics.autoIntegrate(application)
        } else {
            Localytics.integrate(application)
        }

        if (pushEnabled) {
            Localytics.registerPush()
        }
    }

    override fun logEvent(eventId: String, parameterMap: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel > eventScopeLevel) return

        consoleLogMessage(EVENT, "logEvent($eventId)")
        consoleLogParameterMap(parameterMap)
        // The count is raised before tagging and uploading so that shouldUpload, reached through
        // upload(), already counts this event.
        pendingEventCount++
        Localytics.tagEvent(eventId, parameterMap)
        if (uploadOnLogEvent) {
            upload()
        }
    }

    override fun logScreen(screenTitle: String, parameterMap: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel > screenScopeLevel) return

        consoleLogMessage(EVENT, "logScreen($screenTitle)")
        // parameterMap is only written to the console here; Localytics receives just the screen
        // title.
        consoleLogParameterMap(parameterMap)
        pendingEventCount++
        Localytics.tagScreen(screenTitle)
        if (uploadOnLogEvent) {
            upload()
        }
    }

    override fun logError(errorMessage: String, errorClass: String, scopeLevel: ScopeLevel) {
        if (scopeLevel > errorScopeLevel) return

        consoleLogMessage(EVENT, "logError($errorMessage)")
        pendingEventCount++
        val dimensions = HashMap<String, String>()
        dimensions.put("Error Class", errorClass)
        dimensions.put("Error Message", errorMessage)
        Localytics.tagEvent("Error", dimensions)
        if (uploadOnLogEvent) {
            upload()
        }
    }

    override fun setLogLevel(logLevel: LogLevel, enableProviderLogging: Boolean) {
        this.logLevel = logLevel
        // enableProviderLogging switches the SDK's own logging and is independent of the Timber
        // level stored above.
        Localytics.setLoggingEnabled(enableProviderLogging)
    }

    fun setDimensions(dimensions: List<String?>) {
        // A list position becomes the custom dimension index, so element 0 sets dimension 0. Null
        // entries are passed on as they are.
        dimensions.mapIndexed { i, s -> Localytics.setCustomDimension(i, s) }
    }

    fun triggerInAppMessage(triggerName: String) {
        // If push was not enabled at construction, the trigger is ignored without notice.
        if (pushEnabled) {
            Localytics.triggerInAppMessage(triggerName)
        }
    }

    fun setProfileAttribute(attributeName: String, attributeValue: String) {
        Localytics.setProfileAttribute(attributeName, attributeValue)
    }

    fun setProfileAttribute(attributeName: String, attributeValue: String, attributeScope: ProfileScope) {
        Localytics.setProfileAttribute(attributeName, attributeValue, attributeScope)
    }

    fun enableInAppNotifications(enable: Boolean) {
        // The flag is stored as the string "true" or "false" at APPLICATION scope.
        setProfileAttribute(LocalyticsProfile.AllowInAppNotifications.ATTRIBUTE,
                if (enable) {
                    LocalyticsProfile.AllowInAppNotifications.Values.TRUE
                } else {
                    LocalyticsProfile.AllowInAppNotifications.Values.FALSE
                },
                Localytics.ProfileScope.APPLICATION
        )
    }

    fun onNewIntent(activity: Activity, intent: Intent) {
        Localytics.onNewIntent(activity, intent)
    }

    fun upload(force: Boolean = false) {
        val currentTime = System.currentTimeMillis()

        consoleLogMessage(VERBOSE, "upload() force=$force")

        // force skips the threshold checks entirely.
        if (force || shouldUpload(currentTime)) {
            // Elapsed time is shown in whole seconds, so 90,500 ms since the last upload prints
            // 90.
            consoleLogMessage(UPLOAD, "Uploading: ${if (pendingEventCount == 0) "?" else pendingEventCount} event(s); Last upload: ${if (lastUploadTime == 0L) "?" else (currentTime - lastUploadTime) / 1_000} seconds ago")
            Localytics.upload()
            // The counter and timestamp reset after every upload, whether it was forced or not.
            pendingEventCount = 0
            lastUploadTime = currentTime
        }
    }

    // region private

    private fun shouldUpload(now: Long): Boolean {
        // If either limit is zero there are no criteria, and every call uploads.
        val hasUploadCriteria = !(uploadMinInterval == 0L || uploadMaxPendingEvents == 0)
        var shouldUpload = !hasUploadCriteria

        // The test is strictly greater. With the default 300000 ms, an upload made 301000 ms ago
        // qualifies, but one exactly 300000 ms ago does not.
        if (!shouldUpload && (now - lastUploadTime > uploadMinInterval)) {
            shouldUpload = true
            consoleLogMessage(UPLOAD, "Uploading now because uploadMinInterval [${uploadMinInterval}ms] has been exceeded")
        }
        // With the default limit of 100, the 101st pending event triggers the upload.
        if (!shouldUpload && pendingEventCount > uploadMaxPendingEvents) {
            shouldUpload = true
            consoleLogMessage(UPLOAD, "Uploading now because uploadMaxPendingEvents [${uploadMaxPendingEvents}] has been exceeded")
        }
        return shouldUpload
    }

    private fun consoleLogMessage(level: LogLevel, message: String) {
        // A message prints only when its level is at or below the configured level, so a higher
        // configured level admits more messages.
        if (level <= logLevel) {
            Timber.d(message)
        }
    }

    private fun consoleLogParameterMap(parameterMap: Map<String, String>) {
        // Checking VERBOSE first skips walking the keys when every line would be filtered out
        // anyway.
        if (logLevel >= VERBOSE) {
            for (key in parameterMap.keys) {
                consoleLogMessage(VERBOSE, "  $key:${parameterMap.get(key)}")
            }
        }
    }

    // endregion private

    companion object {

        // Upload interval in milliseconds ~ 5 minutes
        private const val DEFAULT_MIN_UPLOAD_INTERVAL = 300000L

        /**
         * This is the pending-event limit that shouldUpload must strictly exceed before it
         * uploads.
         */
        private const val DEFAULT_MAX_PENDING_EVENTS = 100

    }
}
