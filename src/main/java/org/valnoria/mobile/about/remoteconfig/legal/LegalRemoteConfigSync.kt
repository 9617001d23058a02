/*
 * Refreshes legal settings in two steps on the IO dispatcher: it fetches the about config to learn
 * the legal config URL, then fetches the legal config from that URL and stores its fields. Each
 * step checks connectivity on its own and catches its own exceptions, so a failed about fetch
 * still lets the legal fetch run with the stored or default URL. Every stored value is chosen as
 * the remote value first, then the stored value, then a built-in default. As a result, a field
 * absent from a response keeps its last known value.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import android.app.Application
import androidx.core.content.edit
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfigDto

class LegalRemoteConfigSync(context: Application) : AbstractRemoteConfigSync(context.applicationContext) {

    /**
     * Used only for the first step: its connectivity check, request helper and prefs fetch the
     * about config and write the legal URL key.
     */
    private val aboutRemoteConfig = AboutRemoteConfig(context)
    /**
     * Prefs this class reads the legal URL from and writes the legal fields to.
     */
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    /**
     * Each of the five fields goes through the same fallback chain and then gets its own edit. The
     * trailing elvis covers the nullable return of getString. Example: a response without
     * privacyPolicyUrl on a first run stores the built-in privacy URL, and later runs rewrite
     * whatever is stored.
     */
    private fun saveRemoteConfigResult(legalRemoteConfigDto: LegalRemoteConfigDto) {
        val privacyPolicyUrl = legalRemoteConfigDto.privacyPolicyUrl ?: aboutRemoteConfigPrefs.sharedPreferences.getString(
            "privacy_policy_url",
            "https://www.legal-host.example/services/platform/v4/resources/privacy-policy"
        ) ?: "https://www.legal-host.example/services/platform/v4/resources/privacy-policy"
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(
                "privacy_policy_url",
                privacyPolicyUrl
            )
        }

        val privacyUpdated = legalRemoteConfigDto.privacyUpdated ?: aboutRemoteConfigPrefs.sharedPreferences.getString(
            "privacy_updated",
            "2021-04-06"
        ) ?: "2021-04-06"
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(
                "privacy_updated",
                privacyUpdated
            )
        }

        val termsOfUseUrl = legalRemoteConfigDto.termsOfUseUrl ?: aboutRemoteConfigPrefs.sharedPreferences.getString(
            "terms_use_url",
            "https://www.legal-host.example/services/platform/v4/resources/terms-of-use"
        ) ?: "https://www.legal-host.example/services/platform/v4/resources/terms-of-use"
        aboutRemoteConfigPrefs.sharedPreferences.edit {
            putString(
                "terms_use_url",
                termsOfUseUrl
            )
        }

        val termsUpdate = legalRemoteConfigDto.termsUpdated ?: aboutRemoteConfigPrefs.sharedPreferences.getString(
            "terms_updated",
            "2021-04-13"
        ) ?: "2021-04-13"
        aboutRemoteConfigPrefs.sharedPreferences.edit { putString(
            "terms_updated",
            termsUpdate
        ) }

        val copyrightYear = legalRemoteConfigDto.copyrightYear ?: aboutRemoteConfigPrefs.sharedPreferences.getInt(
            "copyright_year",
            DefaultLegalConfiguration.COPYRIGHT_YEAR
        )
        aboutRemoteConfigPrefs.sharedPreferences.edit { putInt(
            "copyright_year",
            copyrightYear
        ) }
    }

    /**
     * Returns normally when a fetch or parse fails, because each step logs and swallows its
     * exception.
     */
    suspend fun syncLegalIfExpired(): Unit = withContext(Dispatchers.IO) {
        // sync the legal config url from the about config
        if (aboutRemoteConfig.networkUtil.isConnected()) {
            Logger.d("Starting sync for about remote config")
            try {
                // request about config
                val url = aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.getString(
                    "about_master_remote_config_url",
                    "https://cdn.config-host.example/mobile/config/android/v1/about.json"
                ) ?: "https://cdn.config-host.example/mobile/config/android/v1/about.json"
                // A null result throws here and is caught below, so the stored legal URL stays
                // untouched.
                val aboutRemoteConfigDto =
                    aboutRemoteConfig.requestConfig(url, AboutRemoteConfigDto.serializer())
                        ?: error("Unable to find or parse the required configuration")

                // If the about config omits the legal URL, the stored or default URL is written
                // back unchanged.
                val legalRemoteConfigUrl =
                    aboutRemoteConfigDto.legalRemoteConfigUrl ?: aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.getString(
                        "legal_remote_config_url",
                        "https://cdn.config-host.example/mobile/Config/legal/v2/legal.json"
                    ) ?: "https://cdn.config-host.example/mobile/Config/legal/v2/legal.json"
                aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences.edit {
                    putString(
                        "legal_remote_config_url",
                        legalRemoteConfigUrl
                    )
                }
                Logger.d("Finished syncing about remote config")
            } catch (e: Exception) {
                Logger.d("Unable to refresh about remote config", e)
            }
        } else {
            Logger.d("About sync skipped")
        }

        // sync legal config
        if (networkUtil.isConnected()) {
            Logger.d("Starting sync for legal remote config...")

            try {
                // request config
                val url = aboutRemoteConfigPrefs.sharedPreferences.getString(
                    "legal_remote_config_url",
                    "https://cdn.config-host.example/mobile/Config/legal/v2/legal.json"
                ) ?: "https://cdn.config-host.example/mobile/Config/legal/v2/legal.json"
                // Reads the key the first step may have just written. After a skipped or failed
                // first step, it reads the earlier value or the default.
                val dto = requestConfig(url = url, serializer = LegalRemoteConfigDto.serializer())
                    ?: error("Unable to find or parse the required configuration")

                // Runs only after a successful parse, so a failed request leaves every stored
                // legal field as it was.
                saveRemoteConfigResult(dto)

                Logger.d("Finished syncing legal remote config")
            } catch (e: Exception) {
                // Logged at error level, unlike the first step's debug-level failure.
                Logger.e("Unable to refresh legal remote config", e)
            }
        } else {
            Logger.d("Legal sync skipped")
        }
    }
}
