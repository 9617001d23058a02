/*
 * Forwards events and screen views to the shared LDSAnalytics strategies and copies the latest
 * event and screen name into Crashlytics keys. The constructor registers the Adobe and Firebase
 * strategies only when their remote-config flags are on, then seeds their weekday and
 * install-source attributes. Posting an event refreshes those attributes at most once per hour,
 * gated by nextUpdate; posting a screen never refreshes them. The church account ID lives only in
 * the Adobe strategy's map, and only while enableChurchAccountAnalytics is on.
 */
package org.valnoria.gliv.analytics

import android.app.Application
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.EventType
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.services.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.DayOfWeek
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.liv.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.adobe.AdobeStrategy
import org.valnoria.mobile.analytics.google.FirebaseStrategy
import org.valnoria.mobile.util.LdsDeviceUtil

class DefaultAnalytics @Inject constructor(
    private val aboutPrefs: AboutPrefs,
    application: Application,
    private val deviceUtil: LdsDeviceUtil,
    firebaseLog: FirebaseLog,
    private val remoteConfig: RemoteConfig,
) : Analytics {

    private val crashlytics: FirebaseCrashlytics
    private val firebaseAnalytics: FirebaseAnalytics

    /**
     * Null unless the Adobe flag was on at construction. Adobe code either checks it first or runs
     * only inside that branch.
     */
    private var adobeStrategy: AdobeStrategy? = null

    /**
     * Starts at the minimum date, so the first postEvent performs a refresh.
     */
    private var nextUpdate = LocalDateTime.MINIMUM

    init {
        crashlytics = FirebaseCrashlytics.getInstance()
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)

        // reduce analytics logging
        LDSAnalytics.logLevel = LDSAnalytics.LogLevel.UPLOAD
        // Applies the level to strategies already registered; strategies added below set their own
        // level.
        LDSAnalytics.strategies.forEach { it.setLogLevel(LDSAnalytics.logLevel) }

        if (remoteConfig.getBoolean("adobeAnalyticsEnable")) {
            val adobeStrategy = AdobeStrategy(
                application,
                application.getString(R.string.adobe_analytics_key)
            )
            adobeStrategy.setLogLevel(LDSAnalytics.logLevel)
            LDSAnalytics.strategies += adobeStrategy
            this.adobeStrategy = adobeStrategy
            // Must come after adobeStrategy is assigned, because updateAdobeDimensions returns
            // early while it is null.
            updateAdobeDimensions()
            // Send queued Adobe hits
            sendAdobeQueuedHits()
        }

        if (remoteConfig.getBoolean("firebaseAnalyticsEnable")) {
            val firebaseStrategy = FirebaseStrategy(firebaseAnalytics)
            firebaseStrategy.setLogLevel(LDSAnalytics.logLevel)
            LDSAnalytics.strategies += firebaseStrategy
            updateFirebaseProperties()
        }
    }

    override fun postEvent(eventId: String, data: Map<String, Any>) {
        update()
        LDSAnalytics.logEvent(eventId, data)

        // Crashlytics sets a single value that's updated and sent with
        // any new crash. This ends up being the last event before a crash.
        crashlytics.setCustomKey("last_event", eventId)
    }

    override fun postEvent(eventId: String) {
        update()
        LDSAnalytics.logEvent(eventId)

        // Crashlytics sets a single value that's updated and sent with
        // any new crash. This ends up being the last event before a crash.
        crashlytics.setCustomKey("last_event", eventId)
    }

    override fun postScreen(screen: String) {
        LDSAnalytics.logScreen(
            screen = screen,
            extraData = hashMapOf(),
            scopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
        )

        // Crashlytics sets a single value that's updated and sent with
        // any new crash. This ends up being the last screen before a crash.
        crashlytics.setCustomKey("last_screen", screen)
    }

    private fun update() {
        val now = LocalDateTime.now()
        // A call at 10:15 sets nextUpdate to 11:15, so events before then skip the refresh.
        if (now > nextUpdate) {
            nextUpdate = now + 1.toDuration(DurationUnit.HOURS)
            // Update Adobe stuff
            updateAdobeDimensions()
            // Update Firebase
            updateFirebaseProperties()

            // clear churchAccountId if disabled
            if (!remoteConfig.getBoolean("enableChurchAccountAnalytics")) {
                // Removes an ID stored earlier if the remote flag has since been turned off.
                adobeStrategy?.apply {
                    churchAccountIdMap.takeIf { it.isNotEmpty() }?.clear()
                }
            }
        }
    }

    override fun setChurchAccountId(accountId: String?) {
        val strategy = adobeStrategy ?: return
        // With the flag off the ID becomes null, so the map is cleared instead of written.
        val id = if (remoteConfig.getBoolean("enableChurchAccountAnalytics")) accountId else null
        strategy.churchAccountIdMap.run {
            if (id.isNullOrBlank()) {
                takeIf { it.isNotEmpty() }?.clear()
            } else {
                // Stored under key "ca", replacing any previous ID.
                this["ca"] = id
            }
        }
    }

    private fun updateAdobeDimensions() {
        val adobeStrategy = adobeStrategy ?: return
        // Builds a copy with the new entries and assigns it back, instead of mutating the
        // strategy's map in place.
        val dimensionsMap = adobeStrategy.dimensionsMap.toMutableMap()
        val dayOfWeek = LocalDateTime.now().dayOfWeek
        // Only two buckets: Sunday, or the other six days grouped together.
        dimensionsMap["weekday"] = if (dayOfWeek == DayOfWeek.SUNDAY) {
            "Sunday"
        } else {
            "Monday through Saturday"
        }
        val application = deviceUtil.application
        val installerPackageName =
            application.packageManager.getInstallerPackageName(application.packageName)
        // Null is reported as "Unknown", for example when no installer app is recorded.
        dimensionsMap["install_source"] = installerPackageName ?: "Unknown"
        adobeStrategy.dimensionsMap = dimensionsMap
    }

    private fun sendAdobeQueuedHits() {
        val data: MutableMap<String, Any> = HashMap()
        // The forcekick flag asks the Adobe SDK to send its queued hits now.
        data["forcekick"] = true
        val event: Event = Event.Builder(
            "ForceKickHits",
            EventType.ANALYTICS,
            EventSource.REQUEST_CONTENT
        )
            .setEventData(data)
            .build()
        MobileCore.dispatchEvent(event)
        Log.debug(
            "Analytics",
            "Analytics",
            "sendQueuedHits - Kick all hits event was sent"
        )
    }

    /**
     * Sets the same weekday and install-source values as the Adobe dimensions, plus the stored app
     * instance ID, as Firebase user properties. Runs in the constructor only when the Firebase
     * flag is on, but update calls it regardless of that flag.
     */
    private fun updateFirebaseProperties() {
        val dayOfWeek = LocalDateTime.now().dayOfWeek
        val weekday = if (dayOfWeek == DayOfWeek.SUNDAY) {
            "Sunday"
        } else {
            "Monday through Saturday"
        }
        firebaseAnalytics.setUserProperty("weekday", weekday)
        val application = deviceUtil.application
        val installerPackageName =
            application.packageManager.getInstallerPackageName(application.packageName)
        val installSource = installerPackageName ?: "Unknown"
        firebaseAnalytics.setUserProperty("install_source", installSource)

        val appInstanceId = aboutPrefs.appInstanceId
        firebaseAnalytics.setUserProperty("app_instance_id", appInstanceId)
    }
}
