/*
 * Streams the value of one String preference key, emitting it for each Preferences snapshot
 * through PrefStringFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefStringFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<String>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // A new collector is built for each collect call.
        upstream.collect(PrefStringFlowCollector(collector, key))
    }
}
