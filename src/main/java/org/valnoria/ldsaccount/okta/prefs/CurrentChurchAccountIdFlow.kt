/*
 * Maps a stream of Preferences snapshots to the current ChurchAccountId, or null, by handing each
 * snapshot to CurrentChurchAccountIdFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal class CurrentChurchAccountIdFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
) : Flow<ChurchAccountId?> {

    override suspend fun collect(collector: FlowCollector<ChurchAccountId?>) {
        // Nothing is read until collect runs, and each call gets its own collector.
        upstream.collect(CurrentChurchAccountIdFlowCollector(collector, impl))
    }
}
