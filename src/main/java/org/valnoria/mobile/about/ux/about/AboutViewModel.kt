package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.liv.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigSync
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.ext.stateInDefault

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    private val legalRemoteConfigSync = LegalRemoteConfigSync(application)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    internal val aboutUtil = AboutUtil(application)
    internal val aboutPrefs by lazy { AboutPrefs(application) }

    /**
     * Computed once on first use, so a locale change during this view model's life does not alter
     * the lang parameter; for English it is "eng", giving for example "…/privacy-policy?lang=eng".
     */
    private val iso3Lang: String by lazy {
        Locale.getDefault().isO3Language
    }

    /**
     * Reading aboutPrefs here forces its lazy initializer while the view model is being
     * constructed.
     */
    val appInstanceId = aboutPrefs.appInstanceId

    /**
     * The getString default covers a missing key, and the elvis fallback covers a stored null, so
     * both fields are always non-null.
     */
    private val _privacyUrlFlow = MutableStateFlow(
        Privacy(
            aboutRemoteConfigPrefs.sharedPreferences.getString("privacy_updated", "2021-04-06") ?: "2021-04-06",
            "${aboutRemoteConfigPrefs.sharedPreferences.getString("privacy_policy_url", "https://legal.example/services/platform/v4/resources/privacy-policy")
                ?: "https://legal.example/services/platform/v4/resources/privacy-policy"}?lang=$iso3Lang",
        ),
    )
    val privacyUrlFlow = _privacyUrlFlow.asStateFlow()

    private val _termsUrlFlow = MutableStateFlow(
        Terms(
            aboutRemoteConfigPrefs.sharedPreferences.getString("terms_updated", "2021-04-13") ?: "2021-04-13",
            "${aboutRemoteConfigPrefs.sharedPreferences.getString("terms_use_url", "https://legal.example/services/platform/v4/resources/terms-of-use")
                ?: "https://legal.example/services/platform/v4/resources/terms-of-use"}?lang=$iso3Lang",
        ),
    )
    val termsUrlFlow = _termsUrlFlow.asStateFlow()

    /**
     * The source flow is never kept or exposed, so the year is read once at construction;
     * mapLatest formats it into the string resource, and "" is passed as the initial value until
     * that first mapping emits.
     */
    val copyrightNoticeFlow =
        MutableStateFlow(
            Copyright(
                aboutRemoteConfigPrefs.sharedPreferences.getInt("copyright_year", DefaultLegalConfiguration.COPYRIGHT_YEAR)
            )
        ).mapLatest { copyright ->
            application.getString(R.string.about_iri_copyright, copyright.year.toString())
        }.stateInDefault(viewModelScope, "")

    private val _acknowledgementsIsVisibleFlow = MutableStateFlow(false)
    val acknowledgementsIsVisibleFlow = _acknowledgementsIsVisibleFlow.asStateFlow()

    /**
     * Internal and writable so other code in the module can supply the HTML; it starts empty.
     */
    internal val _htmlAcknowledgementsFlow =
        MutableStateFlow("")
    val htmlAcknowledgementsFlow = _htmlAcknowledgementsFlow.asStateFlow()

    fun showAcknowledgements() {
        _acknowledgementsIsVisibleFlow.value = true
    }

    fun hideAcknowledgements() {
        _acknowledgementsIsVisibleFlow.value = false
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared; the preferences
     * are reread only after syncLegalIfExpired returns.
     */
    fun syncLegal() {
        viewModelScope.launch {
            legalRemoteConfigSync.syncLegalIfExpired()
            // refresh the legal links from the (possibly updated) remote config
            _privacyUrlFlow.value = Privacy(
                aboutRemoteConfigPrefs.sharedPreferences.getString("privacy_updated", "2021-04-06") ?: "2021-04-06",
                "${aboutRemoteConfigPrefs.sharedPreferences.getString("privacy_policy_url", "https://legal.example/services/platform/v4/resources/privacy-policy")
                    ?: "https://legal.example/services/platform/v4/resources/privacy-policy"}?lang=$iso3Lang",
            )
            // Terms is published after privacy, so a collector may briefly see a new privacy entry
            // alongside the old terms.
            _termsUrlFlow.value =
                Terms(
                    aboutRemoteConfigPrefs.sharedPreferences.getString("terms_updated", "2021-04-13") ?: "2021-04-13",
                    "${aboutRemoteConfigPrefs.sharedPreferences.getString("terms_use_url", "https://legal.example/services/platform/v4/resources/terms-of-use")
                        ?: "https://legal.example/services/platform/v4/resources/terms-of-use"}?lang=$iso3Lang",
                )
        }
    }
}
