/*
 * Adapts a Preferences flow into a flow of church account id lists. Each collect wraps the
 * downstream collector in a ChurchAccountIdsFlowCollector, which decodes every snapshot using
 * impl.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal class ChurchAccountIdsFlow(
    private val flow: Flow<Preferences>,
    private val impl: OauthPrefsImpl
) : Flow<List<ChurchAccountId>> {

    override suspend fun collect(collector: FlowCollector<List<ChurchAccountId>>) {
        flow.collect(ChurchAccountIdsFlowCollector(collector, impl))
    }
}
