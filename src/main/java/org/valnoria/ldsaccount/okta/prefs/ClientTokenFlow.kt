/*
 * Turns a stream of Preferences snapshots into a cold stream of nullable ClientToken values.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientToken

internal class ClientTokenFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
) : Flow<ClientToken?> {

    override suspend fun collect(collector: FlowCollector<ClientToken?>) {
        // Each collect call subscribes upstream anew and builds a new ClientTokenFlowCollector for
        // that subscription.
        upstream.collect(ClientTokenFlowCollector(collector, impl))
    }
}
