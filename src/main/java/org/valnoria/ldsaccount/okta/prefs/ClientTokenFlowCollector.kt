/*
 * Reads the client token and its expiration from each Preferences snapshot, then emits a
 * ClientToken, or null, downstream.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.decodeOffsetDateTimePref
import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientToken

internal class ClientTokenFlowCollector<T>(
    private val downstream: FlowCollector<ClientToken?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast assumes upstream emits Preferences; any other value throws ClassCastException.
        val preferences = value as Preferences

        // The stored token is only handed out while it has not yet expired
        val tokenValue = preferences[impl.clientKeys.clientToken].takeIf {
            // decodeOffsetDateTimePref is called inside with(impl), so impl is in scope as a
            // receiver. isBefore is strict, so a token whose expiry equals now is withheld.
            OffsetDateTime.now().isBefore(with(impl) { preferences.decodeOffsetDateTimePref(impl.clientKeys.clientTokenExpiration) })
        }.nullIfBlank()

        val clientToken = tokenValue?.let { ClientToken(it) }

        downstream.emit(clientToken)
    }
}
