/*
 * Fetches config values from a web service and saves them into device prefs, then exposes those
 * prefs as flows. BaseService gets lambdas that read the backend lane, developer mode and HTTP log
 * level from prefs, plus a timeout read from RemoteConfig. A fetch starts when the object is built
 * and again on each fetchAndActivateAsync call, unless one is already running. isLoadedFlow turns
 * false while getConfig runs and true once it ends, whether or not it succeeded.
 */
package org.valnoria.gliv.model.config

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.setRemoteConfigPrefs
import org.valnoria.gliv.model.webservice.BaseService

class RemoteConfigAsap(
    val appScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    val prefs: DevicePrefsRepo,
    remoteConfig: RemoteConfig
) : BaseService<ConfigWsApi>(
    ioDispatcher = ioDispatcher,
    baseUrl = { baseUrl(prefs, remoteConfig) },
    isDeveloperMode = { prefs.developerModeFlow.first() },
    httpLogLevel = {
        prefs.httpLogLevelFlow.first()
            ?.let {
                // An unknown stored level name makes valueOf throw, so it falls back to NONE, the
                // same as a null pref.
                try {
                    HttpLoggingInterceptor.Level.valueOf(it)
                } catch (e: java.lang.IllegalArgumentException) {
                    HttpLoggingInterceptor.Level.NONE
                }
            } ?: HttpLoggingInterceptor.Level.NONE
    },
    serviceTimeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds")
) {
    // These flows come straight from prefs, so they change only after a fetched result is written
    // by setRemoteConfigPrefs.
    val enableDiscoverFlow = prefs.enableDiscoverFlow
    val enableFeedPrefsFlow = prefs.enableFeedPrefsFlow
    val minAndroidVersionFlow = prefs.minAndroidVersionFlow

    val isLoadedFlow = MutableStateFlow(false)

    private suspend fun getConfig(): ConfigValues? {
        try {
            isLoadedFlow.value = false
            val wsApi = connect(ConfigWsApi::class.java)
            return process(wsApi.getConfig(), "getConfig")
        } catch (e: Exception) {
            // Any failure is logged and returns null, so the caller skips the prefs write.
            Logger.e("getConfig failed", e)
            return null
        } finally {
            // This runs even on failure, so true means the fetch finished, not that it succeeded.
            isLoadedFlow.value = true
        }
    }

    var job: Job? = null

    init {
        fetchAndActivateAsync()
    }

    /** Fetches the config and stores it in prefs, unless a fetch is already running. */
    fun fetchAndActivateAsync() {
        // job stays set while a fetch runs, so calls made during a fetch are dropped, not queued.
        if (job == null) {
            job = appScope.launch(ioDispatcher) {
                try {
                    getConfig()?.let { result ->
                        prefs.setRemoteConfigPrefs(
                            result.enableDiscover,
                            result.enableFeedPrefs,
                            result.minAndroidVersion,
                        )

                        Logger.d("RemoteConfigAsap updated")
                    }
                } finally {
                    // Clearing job here, even after an error or cancellation, lets the next call
                    // start a new fetch.
                    job = null
                }
            }
        }
    }

    companion object {
        private suspend fun baseUrl(prefs: DevicePrefsRepo, remoteConfig: RemoteConfig): String {
            return when (endpoint(prefs)) {
                ConfigEndpoint.PROD -> remoteConfig.getUrl("configUrlProd")
                ConfigEndpoint.NON_PROD ->remoteConfig.getUrl("configUrlNonProd")
            }
        }

        /**
         * Only the exact lane string "production" selects PROD; any other value, including null,
         * gives NON_PROD.
         */
        suspend fun endpoint(prefs: DevicePrefsRepo): ConfigEndpoint =
            if (prefs.backendLaneFlow.first() == "production") {
                ConfigEndpoint.PROD
            } else {
                ConfigEndpoint.NON_PROD
            }
    }
}
