/*
 * Keeps the endpoint URLs of an OAuth discovery document in private shared preferences and fetches
 * them again when they are stale or incomplete. updateIfNeeded asks isValid, which needs a save
 * time within the last 24 hours and every endpoint non-blank; otherwise updateConfiguration
 * fetches the discovery URI on the IO dispatcher through executeWithRetry, decodes it with
 * AccountJson and stores each field through saveConfig. The public getters read the same
 * preference file that the setters write, so callers get empty strings until a save succeeds.
 */
package org.valnoria.ldsaccount.okta.config

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

@Singleton
open class OauthWellKnowns @Inject constructor(
    context: Context,
    private val networkUtil: NetworkUtil,
) {

    /**
     * Lazy, so the preference file is opened on first use rather than when the singleton is
     * injected.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    val authorizationUrl: String
        get() = getOauthSharePref(PREF_AUTHORIZATION_URL, "")

    val userInfoUrl: String
        get() = getOauthSharePref(PREF_USER_INFO_URL, "")

    val jwksUri: String
        get() = getOauthSharePref(PREF_JWKS_URI, "")

    val registrationUrl: String
        get() = getOauthSharePref(PREF_REGISTRATION_URL, "")

    val tokenUrl: String
        get() = getOauthSharePref(PREF_TOKEN_URL, "")

    val endSessionUrl: String
        get() = getOauthSharePref(PREF_END_SESSION_URL, "")

    val issuer: String
        get() = getOauthSharePref(PREF_ISSUER, "")

    private fun setAuthorizationUrl(value: String) {
        setOauthSharePref(PREF_AUTHORIZATION_URL, value)
    }

    private fun setUserInfoUrl(value: String) {
        setOauthSharePref(PREF_USER_INFO_URL, value)
    }

    private fun setJwksUri(value: String) {
        setOauthSharePref(PREF_JWKS_URI, value)
    }

    private fun setRegistrationUrl(value: String) {
        setOauthSharePref(PREF_REGISTRATION_URL, value)
    }

    private fun setTokenUrl(value: String) {
        setOauthSharePref(PREF_TOKEN_URL, value)
    }

    private fun setEndSessionUrl(value: String) {
        setOauthSharePref(PREF_END_SESSION_URL, value)
    }

    private fun setIssuer(value: String) {
        setOauthSharePref(PREF_ISSUER, value)
    }

    /**
     * Open so that tests can replace storage; a null from getString falls back to defaultValue, so
     * callers never see null.
     */
    open fun getOauthSharePref(key: String, defaultValue: String): String {
        return sharedPrefs.getString(key, defaultValue) ?: defaultValue
    }

    open fun setOauthSharePref(key: String, value: String) {
        // The edit block from core-ktx applies the change asynchronously, unlike
        // resetOauthSharedPrefs, which commits.
        sharedPrefs.edit {
            putString(key, value)
        }
    }

    open fun resetOauthSharedPrefs() {
        // Clears every key, lastUpdated included, so the next isValid call fails and a refetch
        // follows.
        sharedPrefs.edit().clear().commit()
    }

    // Last updated
    private var lastUpdated: LocalDateTime
        get() {
            // With no saved time, the default string "1970-01-01T00:00" parses back to
            // DAWN_OF_TIME, so a fresh install always counts as expired.
            val lastUpdated = getOauthSharePref(PREF_LAST_UPDATED, DAWN_OF_TIME.toString())
            return LocalDateTime.parse(lastUpdated, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
        private set(dateTime) {
            val dateTimeStr = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(dateTime)
            setOauthSharePref(PREF_LAST_UPDATED, dateTimeStr)
        }

    /**
     * When the cache is valid, this returns without any network access.
     */
    suspend fun updateIfNeeded(oauthConfiguration: OauthConfiguration): ConfigUpdateStatus {
        return if (isValid()) {
            ConfigUpdateStatus.UP_TO_DATE
        } else {
            updateConfiguration(oauthConfiguration)
        }
    }

    private suspend fun updateConfiguration(oauthConfiguration: OauthConfiguration): ConfigUpdateStatus {
        return withContext(Dispatchers.IO) {
            // Offline, it fails at once and leaves the cached values untouched.
            if (!networkUtil.isConnected()) {
                return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
            }

            val request = Request.Builder().url(oauthConfiguration.discoveryUri).build()
            val httpClient = OkHttpClient.Builder().build()

            try {
                // The result is null only when every attempt threw; otherwise it is the first
                // successful response or the last failed one.
                val response = httpClient.newCall(request).executeWithRetry { "Failed to update well-knowns" }
                when {
                    // A null response or a non-2xx code both fall to the else branch.
                    response?.isSuccessful == true -> {
                        // A missing body gives null here; a decoding error throws and is caught
                        // below.
                        val well: OauthConfigDto? = response.body?.let { body ->
                            AccountJson.json.decodeFromString(OauthConfigDto.serializer(), body.string())
                        }

                        if (well == null) {
                            Timber.w("Failed to update Okta well-knowns")
                            return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
                        }

                        saveConfig(well)
                        return@withContext ConfigUpdateStatus.UP_TO_DATE
                    }
                    else -> {
                        Timber.e("Failed to update Okta well-knowns: request not successful (${response?.code}) ${response?.message}")
                        return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
                    }
                }
            } catch (e: Exception) {
                // After a caught exception, control falls through to the shared failure return.
                Timber.e(e, "Failed to update Okta well-knowns: request failed")
            }

            Timber.w("Failed to update Okta well-knowns")
            return@withContext ConfigUpdateStatus.FAILED_TO_UPDATE
        }
    }

    /**
     * Verifies that the configuration
     * - is not expired
     * - has all required items
     */
    private fun isValid(): Boolean {
        // For example, a save at 08:00 stays valid until 08:00 the next day; any later check
        // returns false.
        if (lastUpdated.plus(VALID_TIME, VALID_UNIT).isBefore(LocalDateTime.now())) {
            return false
        }
        // A complete but fresh cache is still rejected if any one endpoint is blank.
        return (
                !issuer.isBlank() &&
                        !authorizationUrl.isBlank() &&
                        !userInfoUrl.isBlank() &&
                        !jwksUri.isBlank() &&
                        !registrationUrl.isBlank() &&
                        !tokenUrl.isBlank() &&
                        !endSessionUrl.isBlank()
                )
    }

    @VisibleForTesting
    internal fun forceExpire() {
        // Only the timestamp changes; the endpoint values stay, but the next updateIfNeeded
        // refetches.
        lastUpdated = DAWN_OF_TIME
    }

    private fun saveConfig(well: OauthConfigDto) {
        try {
            setIssuer(well.issuer)
            setAuthorizationUrl(well.authorizationUrl)
            setUserInfoUrl(well.userInfoUrl)
            setJwksUri(well.jwksUri)
            setRegistrationUrl(well.registrationUrl)
            setTokenUrl(well.tokenUrl)
            setEndSessionUrl(well.endSessionUrl)
            // The timestamp is written after every endpoint, so a save that throws part way never
            // marks the cache fresh.
            lastUpdated = LocalDateTime.now()
        } catch (e: Exception) {
            Timber.e(e, "Unable to save OAuth config")
            // On failure, everything is wiped rather than leaving a mix of old and new endpoints.
            resetOauthSharedPrefs()
        }
    }

    /**
     * attempt starts at 1 and is raised before each try, so with RETRY_COUNT 2 it runs two
     * attempts (attempt 2, then 3 ends the loop). A 500 ms delay follows every failure, including
     * the last.
     */
    private suspend fun Call.executeWithRetry(failMessage: () -> String): Response? {
        return withContext(Dispatchers.IO) {
            var attempt = 1
            var response: Response? = null
            do {
                attempt++
                try {
                    // clone is needed because an OkHttp Call can be executed only once.
                    response = clone().execute()
                    if (response.isSuccessful) {
                        return@withContext response
                    }
                    val code = response.code
                    val msg = response.message
                    Timber.w("${failMessage()} | $code : $msg")
                } catch (e: Exception) {
                    Timber.w(e, failMessage())
                }
                delay(RETRY_DELAY)
            } while (attempt <= RETRY_COUNT)

            return@withContext response
        }
    }

    enum class ConfigUpdateStatus {
        UP_TO_DATE, FAILED_TO_UPDATE
    }

    companion object {
        private const val PREF_NAME = "OauthWellKnowns"
        private const val PREF_AUTHORIZATION_URL = "authorizationUrl"
        private const val PREF_USER_INFO_URL = "userInfoUrl"
        private const val PREF_JWKS_URI = "jwksUri"
        private const val PREF_REGISTRATION_URL = "registrationUrl"
        private const val PREF_TOKEN_URL = "tokenUrl"
        /**
         * The stored key differs from the property name; renaming it would orphan values already
         * saved.
         */
        private const val PREF_END_SESSION_URL = "sessionUrl"
        private const val PREF_ISSUER = "issuer"
        private const val PREF_LAST_UPDATED = "lastUpdated"
        /**
         * Used with VALID_UNIT, this gives a 24-hour validity window, measured from lastUpdated.
         */
        private const val VALID_TIME = 24L
        private val VALID_UNIT = ChronoUnit.HOURS

        /**
         * Used both as the default when nothing is saved and by forceExpire, so it always lies far
         * outside the validity window.
         */
        private val DAWN_OF_TIME: LocalDateTime = LocalDateTime.of(1970, 1, 1, 0, 0) // dawn of time.

        private const val RETRY_COUNT = 2
        private const val RETRY_DELAY = 500L
    }
}
