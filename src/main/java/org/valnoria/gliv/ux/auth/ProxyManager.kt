/*
 * Holds the proxy account id, individual id, account name and calling values by layering values
 * entered in this process over those stored in DevicePrefsRepo. Each public flow combines a
 * private MutableStateFlow with the matching preference flow and emits the local value unless it
 * is null. The account id and the individual id exclude each other: entering digits in one sets
 * the other to an empty string.
 */
package org.valnoria.gliv.ux.auth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo

@Singleton
class ProxyManager @Inject constructor(
    val prefs: DevicePrefsRepo,
    val remoteConfig: RemoteConfig
) {
    val canProxyIndividualFlow: Flow<Boolean> = prefs.backendLaneFlow.map { it == "staging" }

    // A locally entered value takes precedence over the stored preference.
    private val _proxyAccountIdFlow = MutableStateFlow<String?>(null)
    val proxyAccountIdFlow = _proxyAccountIdFlow.combine(prefs.proxyAccountIdFlow) { remote, pref -> remote ?: pref }

    private val _proxyAccountNameFlow = MutableStateFlow<String?>(null)
    val proxyAccountNameFlow = _proxyAccountNameFlow.combine(prefs.proxyAccountNameFlow) { remote, pref -> remote ?: pref }

    // Also re-emitted whenever the proxy account name changes.
    private val _proxyAccountCallingFlow = MutableStateFlow<String?>(null)
    val proxyAccountCallingFlow = combine(
        _proxyAccountCallingFlow,
        prefs.proxyAccountCallingFlow,
        _proxyAccountNameFlow,
        prefs.proxyAccountNameFlow
    ) { remote, pref, _, _ -> remote ?: pref }

    private val _proxyIndividualIdFlow = MutableStateFlow<String?>(null)
    val proxyIndividualIdFlow = _proxyIndividualIdFlow.combine(prefs.proxyIndividualIdFlow) { remote, pref -> remote ?: pref }

    fun onChangeAccountId(value: String) {
        val sanitized = value.sanitize()
        // An empty string, unlike null, overrides the stored preference, so the stored individual
        // id is masked too. For example, "12-34" stores "1234" and blanks the individual id.
        if (sanitized.isNotEmpty()) _proxyIndividualIdFlow.value = ""
        _proxyAccountIdFlow.value = sanitized
    }

    fun onChangeIndividualId(value: String) {
        val sanitized = value.sanitize()
        if (sanitized.isNotEmpty()) _proxyAccountIdFlow.value = ""
        _proxyIndividualIdFlow.value = sanitized
    }

    fun onChangeAccountName(value: String) {
        _proxyAccountNameFlow.value = value
    }

    fun onChangeAccountCalling(value: String) {
        _proxyAccountCallingFlow.value = value
    }

    /**
     * Clearing stores an empty string rather than null, so the stored account id stays masked
     * instead of showing again.
     */
    fun onClearAccountId() = onChangeAccountId("")

    fun onClearIndividualId() = onChangeIndividualId("")


    /**
     * Keeps only digit characters. "A1 2" becomes "12", and input with no digits becomes empty,
     * which leaves the other id untouched.
     */
    private fun String.sanitize(): String {
        return this.filter { it.isDigit() }
    }
}
