package org.valnoria.mobile.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends analytics events, screens and errors to every registered strategy (one per analytics back end).
 */
object LDSAnalytics {

    /** How much is written to the console about what is sent, from nothing to every parameter. */
    enum class LogLevel { NONE, SESSION, EVENT, UPLOAD, VERBOSE }

    /** How detailed an event is; a strategy drops events more detailed than its own level. */
    enum class ScopeLevel { MINIMAL, NORMAL, DETAILED }

    val DEFAULT_EVENT_SCOPE_LEVEL = ScopeLevel.NORMAL
    val DEFAULT_SCREEN_SCOPE_LEVEL = ScopeLevel.NORMAL
    val DEFAULT_ERROR_SCOPE_LEVEL = ScopeLevel.NORMAL

    /** An analytics back end. */
    interface Strategy {
        fun logEvent(eventId: String, params: Map<String, String>, scopeLevel: ScopeLevel)

        fun logScreen(screenTitle: String, params: Map<String, String>, scopeLevel: ScopeLevel)

        fun logError(errorMessage: String, errorClass: String, scopeLevel: ScopeLevel) {}

        fun setLogLevel(logLevel: LogLevel) = setLogLevel(logLevel, false)

        /** [enableProviderLogging] also turns on the back end's own logging, where it has one. */
        fun setLogLevel(logLevel: LogLevel, enableProviderLogging: Boolean) {}
    }

    val strategies: MutableList<Strategy> = CopyOnWriteArrayList()

    /** The level new strategies are meant to log at; setting it does not change strategies already registered. */
    var logLevel: LogLevel = LogLevel.NONE

    fun logEvent(eventId: String, data: Map<String, Any> = emptyMap(), scopeLevel: ScopeLevel = DEFAULT_EVENT_SCOPE_LEVEL) {
        val params = data.mapValues { it.value.toString() }
        strategies.forEach { it.logEvent(eventId, params, scopeLevel) }
    }

    fun logScreen(screen: String, extraData: Map<String, String> = emptyMap(), scopeLevel: ScopeLevel = DEFAULT_SCREEN_SCOPE_LEVEL) {
        strategies.forEach { it.logScreen(screen, extraData, scopeLevel) }
    }

    fun logError(errorMessage: String, errorClass: String, scopeLevel: ScopeLevel = DEFAULT_ERROR_SCOPE_LEVEL) {
        strategies.forEach { it.logError(errorMessage, errorClass, scopeLevel) }
    }
}
