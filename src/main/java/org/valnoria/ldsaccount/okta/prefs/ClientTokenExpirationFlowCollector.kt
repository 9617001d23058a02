/*
 * Reads the client token expiry from each Preferences snapshot with decodeOffsetDateTimePref and
 * emits it downstream.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.decodeOffsetDateTimePref
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

internal class ClientTokenExpirationFlowCollector(
    private val collector: FlowCollector<ClientTokenExpiration>,
    private val impl: OauthPrefsImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The decoded value is wrapped without checks, so exactly one ClientTokenExpiration is
        // emitted for each snapshot.
        val offsetDateTime = value.decodeOffsetDateTimePref(impl.clientKeys.clientTokenExpiration)
        collector.emit(ClientTokenExpiration(offsetDateTime))
    }
}
