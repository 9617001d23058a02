/*
 * Exposes one String preference key as a stream of non-null OffsetDateTime values, one for each
 * Preferences snapshot, decoded by PrefOffsetDateTimeFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefOffsetDateTimeFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : Flow<OffsetDateTime>{

    override suspend fun collect(collector: FlowCollector<OffsetDateTime>) {
        // impl is passed along only so that the collector can call decodeOffsetDateTimePref with
        // impl in scope.
        upstream.collect(PrefOffsetDateTimeFlowCollector(collector, impl, key))
    }
}
