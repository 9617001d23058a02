/*
 * Implements Analytics by sending events and screens to LDSAnalytics, which gets a
 * LocalyticsStrategy when this class is constructed. Events posted with attributes are also sent
 * to Firebase Analytics. The last event and screen are written as Crashlytics custom keys. Before
 * each event, it rebuilds the day, SDK level and install-source dimensions, but at most once per
 * hour. Screens reported through postScreen are stored so later events can include them as
 * from-screen.
 */
package org.valnoria.gliv.mgr.analytics

import android.app.Application
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.DayOfWeek
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.localytics.LocalyticsStrategy
import org.valnoria.mobile.util.LdsDeviceUtil

@Singleton
class DefaultAnalytics @Inject constructor (private val application: Application, private val deviceUtil: LdsDeviceUtil) : Analytics {
    /**
     * LocalDateTime.MIN guarantees the first updateDimensions call is later than this time, so
     * that call rebuilds the dimensions.
     */
    private var nextDimensionUpdate = LocalDateTime.MIN
    private val dimensions = mutableListOf<String>()
    private var screen = Analytics.Screen.NO_NAME
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    init {
        LDSAnalytics.register(LocalyticsStrategy(application))
        LDSAnalytics.setLogLevel(LDSAnalytics.LogLevel.UPLOAD)
    }

    /**
     * Firebase receives names with hyphens replaced by underscores, so "goal-edit-save" becomes
     * "goal_edit_save".
     */
    private fun getFirebaseName(name: String): String {
        return name.replace('-', '_')
    }
    
    override fun upload() {
        LDSAnalytics.getRegistered().filterIsInstance<LocalyticsStrategy>().forEach {
            it.upload(true)
        }
    }

    override fun setDimensions(dimensions: List<String>) {
        LDSAnalytics.getRegistered().filterIsInstance<LocalyticsStrategy>().forEach {
            it.setDimensions(dimensions)
        }
    }

    override fun postEvent(eventId: String, attributes: Map<String, String>, addScreen: Boolean) {
        updateDimensions()
        if (addScreen) {
            val newAttrs = mutableMapOf<String, String>()
            newAttrs.putAll(attributes)
            // Only the LDSAnalytics copy gets from-screen. The Firebase bundle below is built from
            // the caller's original map.
            newAttrs[Analytics.Attribute.FROM_SCREEN] = screen
            LDSAnalytics.logEvent(eventId, newAttrs)
        } else {
            LDSAnalytics.logEvent(eventId, attributes)
        }
        val params = Bundle()
        for ((key, value) in attributes) {
            params.putString(getFirebaseName(key), value)
        }
        firebaseAnalytics.logEvent(getFirebaseName(eventId), params)
        crashlytics.setCustomKey("last_event", eventId)
    }

    override fun postEvent(eventId: String) {
        updateDimensions()
        LDSAnalytics.logEvent(eventId)
        crashlytics.setCustomKey("last_event", eventId)
    }

    override fun postScreen(screen: String) {
        LDSAnalytics.logScreen(screen)
        this.screen = screen
        crashlytics.setCustomKey("last_screen", screen)
    }

    // Rebuilds the dimensions at most once an hour (or when empty) and pushes them to Localytics
    private fun updateDimensions() {
        // The lock on the list keeps concurrent events from interleaving the clear and add steps.
        // For example, a rebuild at 10:00 sets the next update to 11:00, so events before 11:00
        // skip the rebuild.
        synchronized(dimensions) {
            if (dimensions.isEmpty() || LocalDateTime.now().isAfter(nextDimensionUpdate)) {
                dimensions.clear()
                val now = LocalDateTime.now()
                val dayOfWeek = if (now.dayOfWeek == DayOfWeek.SUNDAY) Analytics.Dimension.WEEK_DAY_SUNDAY else Analytics.Dimension.WEEK_DAY_MON_SAT
                dimensions.add(dayOfWeek)
                dimensions.add(Build.VERSION.SDK_INT.toString())
                dimensions.add(deviceUtil.getInstallSource())
                nextDimensionUpdate = LocalDateTime.now().plusHours(1)
                setDimensions(dimensions)
            }
        }
    }
}
