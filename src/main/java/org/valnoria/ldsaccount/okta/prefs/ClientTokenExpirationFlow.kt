/*
 * Turns a Preferences flow into ClientTokenExpiration values. Each collect wraps the downstream
 * collector in a ClientTokenExpirationFlowCollector, which reads the expiry key from impl on every
 * snapshot.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

internal class ClientTokenExpirationFlow(
    private val flow: Flow<Preferences>,
    private val impl: OauthPrefsImpl
) : Flow<ClientTokenExpiration> {

    override suspend fun collect(collector: FlowCollector<ClientTokenExpiration>) {
        flow.collect(ClientTokenExpirationFlowCollector(collector, impl))
    }
}
