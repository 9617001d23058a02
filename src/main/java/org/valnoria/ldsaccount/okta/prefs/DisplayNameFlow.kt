/*
 * Wraps each nullable String from upstream in an AccountDisplayName, keeping null as null, through
 * DisplayNameFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountDisplayName

internal class DisplayNameFlow(
    private val upstream: Flow<String?>,
) : Flow<AccountDisplayName?> {

    override suspend fun collect(collector: FlowCollector<AccountDisplayName?>) {
        upstream.collect(DisplayNameFlowCollector(collector))
    }
}
