/*
 * Fetches the feedback remote config over the network and stores its base URL in the about prefs.
 * The config address is read from shared preferences under a fixed key, with a built-in default
 * used when none is stored. Both setup paths end in syncFeedbackIfExpired on the IO dispatcher,
 * which skips when offline and logs failures instead of throwing them.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import android.app.Application
import androidx.core.content.edit
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync

class FeedbackRemoteConfigSync(context: Application) : AbstractRemoteConfigSync(context) {

    val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    /**
     * Inject this class and call [setup] function to sync the configurations.
     * No need to invoke on main thread.
     */
    suspend fun setup() {
        withContext(Dispatchers.IO) {
            syncFeedbackIfExpired()
        }
    }

    /**
     * Stores [url] as the feedback config address and syncs from it in the background only when it
     * differs from the stored one.
     */
    fun setup(url: String) {
        val prefs = aboutRemoteConfigPrefs.sharedPreferences
        // Returns early when the address is unchanged, so repeated calls with the same url start
        // no sync.
        if (prefs.getString("feedback_remote_config_url", null) == url) return
        prefs.edit { putString("feedback_remote_config_url", url) }
        // Runs in a new scope not tied to the caller, so setup(url) returns without waiting for
        // the fetch.
        CoroutineScope(Dispatchers.IO).launch { syncFeedbackIfExpired() }
    }

    suspend fun syncFeedbackIfExpired() {
        withContext(Dispatchers.IO) {
            if (networkUtil.isConnected()) {
                Logger.d("Starting sync for feedback remote config")
                try {
                    val url = aboutRemoteConfigPrefs.sharedPreferences.getString(
                        "feedback_remote_config_url",
                        "https://cdn.config-host.example/mobile/config/android/v1/feedback_prod.json"
                    ) ?: "https://cdn.config-host.example/mobile/config/android/v1/feedback_prod.json"
                    // requestConfig is inherited; a null result leaves the stored base URL as it
                    // was.
                    val config = requestConfig(url, FeedbackRemoteConfigDto.serializer())
                    if (config != null) {
                        val feedbackBaseUrl = config.feedbackBaseUrl
                        // Blank or null values are not written, so a base URL stored earlier
                        // survives an empty config.
                        if (feedbackBaseUrl.isNullOrBlank().not()) {
                            aboutRemoteConfigPrefs.sharedPreferences.edit {
                                putString("feedback_base_url", feedbackBaseUrl)
                            }
                        }
                    }
                    Logger.d("Finished syncing feedback remote config")
                } catch (e: Exception) {
                    Logger.e("Unable to refresh feedback remote config", e)
                }
            } else {
                Logger.d("Feedback sync skipped")
            }
        }
    }
}
