/*
 * Sends analytics events and screen views to the Adobe Experience Platform Mobile SDK as
 * MobileCore events. The constructor configures the SDK with the app ID, registers the SDK
 * extensions, and hooks activity pause and resume into lifecycle events. logEvent and logScreen
 * then build track events whose context data merges the caller's params with the shared
 * dimensionsMap and churchAccountIdMap. Both tracking methods drop calls whose scope level lies
 * past a fixed default, and setLogLevel controls how much is echoed to the Kermit logger.
 */
package org.valnoria.mobile.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.LDSAnalytics.LogLevel
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

class AdobeStrategy constructor(
    application: Application,
    appId: String,
) : LDSAnalytics.Strategy, CoroutineScope {
    /**
     * Unconfined runs each launch block on the calling thread until it suspends, and the block in
     * onActivityResumed never suspends, so the resume event is dispatched before the callback
     * returns; SupervisorJob keeps one failed child from cancelling the scope.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Unconfined + SupervisorJob()

    /**
     * Fixed at the library defaults; calls whose scope level has a larger ordinal than these are
     * ignored.
     */
    private val eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    private val screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
    private var logLevel = LogLevel.NONE

    /**
     * Extra context data added to every tracked event and screen; callers replace it wholesale,
     * and it is read afresh at each call.
     */
    var dimensionsMap: Map<String, String> = emptyMap()
    /**
     * Mutated in place, so entries added later appear in all following track calls; its keys
     * override matching keys from params and dimensionsMap.
     */
    val churchAccountIdMap: MutableMap<String, String> = LinkedHashMap()

    init {
        // Set before any event is dispatched so the SDK has the Application context.
        MobileCore.setApplication(application)
        try {
            val map = hashMapOf<String, Any?>(
                "config.appId" to appId
            )

            val event = Event.Builder(
                "Configure with App ID",
                "com.adobe.eventType.configuration",
                "com.adobe.eventSource.requestContent"
            )
                .setEventData(map)
                .build()

            // The configuration request carries only config.appId and is sent before the
            // extensions are registered.
            MobileCore.dispatchEvent(event)

            MobileCore.registerExtensions(
                listOf(
                    AnalyticsExtension::class.java,
                    IdentityExtension::class.java,
                    LifecycleExtension::class.java,
                    SignalExtension::class.java,
                    UserProfileExtension::class.java,
                    AssuranceExtension::class.java
                )
            ) {
                Logger.d("AEP Mobile SDK is initialized")
            }

            application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {
                    val pauseMap = hashMapOf<String, Any?>(
                        "action" to "pause"
                    )

                    val pauseEvent = Event.Builder(
                        "Lifecycle Pause",
                        "com.adobe.eventType.generic.lifecycle",
                        "com.adobe.eventSource.requestContent"
                    )
                        .setEventData(pauseMap)
                        .build()

                    MobileCore.dispatchEvent(pauseEvent)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                }

                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {
                    // Set again on each resume, before the start lifecycle event is dispatched.
                    MobileCore.setApplication(application)

                    launch {
                        val resumeMap = hashMapOf<String, Any?>(
                            "action" to "start",
                            "additionalcontextdata" to null
                        )

                        val event = Event.Builder(
                            "Lifecycle Resume",
                            "com.adobe.eventType.generic.lifecycle",
                            "com.adobe.eventSource.requestContent"
                        )
                            .setEventData(resumeMap)
                            .build()

                        MobileCore.dispatchEvent(event)
                    }
                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }

                override fun onActivityDestroyed(activity: Activity) {

                }
            })
        } catch (e: Exception) {
            // Any exception during setup is only logged, so the object is still built and later
            // tracking calls still dispatch events.
            Logger.e("Failed to register AdobeStrategy", e)
        }
    }

    private fun consoleLogMessage(level: LogLevel, message: String) {
        // Prints only when the message level's ordinal is at or below the current log level's
        // ordinal.
        if (level.ordinal <= logLevel.ordinal) {
            Logger.d(message)
        }
    }

    override fun logEvent(eventId: String, params: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel.ordinal > eventScopeLevel.ordinal) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logEvent($eventId)")

        // Parameter lines are printed only when the log level's ordinal is at least 4, and each
        // still passes the VERBOSE check in consoleLogMessage.
        if (logLevel.ordinal >= 4) {
            for (key in params.keys) {
                consoleLogMessage(LogLevel.VERBOSE, "  $key:${params[key]}")
            }
        }

        // Later maps win on duplicate keys: params {a=1} with dimensionsMap {a=2} sends a=2.
        val eventMap = params + dimensionsMap + churchAccountIdMap

        // The event ID travels as the action, and the merged map as the context data.
        val map = hashMapOf<String, Any?>(
            "action" to eventId,
            "contextdata" to eventMap
        )

        val event = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
            .setEventData(map)
            .build()

        MobileCore.dispatchEvent(event)
    }

    override fun logScreen(screenTitle: String, params: Map<String, String>, scopeLevel: ScopeLevel) {
        if (scopeLevel.ordinal > screenScopeLevel.ordinal) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logScreen($screenTitle)")

        val eventMap = params + dimensionsMap + churchAccountIdMap

        // Screens use the state key instead of action and are otherwise built the same way as in
        // logEvent.
        val map = hashMapOf<String, Any?>(
            "state" to screenTitle,
            "contextdata" to eventMap
        )

        val event = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
            .setEventData(map)
            .build()

        MobileCore.dispatchEvent(event)
    }

    override fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }
}
