/*
 * Converts a flow of nullable strings into ActivityFilter values, parsing each string as it is
 * collected.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ActivityFilter

class ActivityFilterFlow(
    private val source: Flow<String?>,
) : Flow<ActivityFilter> {
    override suspend fun collect(
        collector: FlowCollector<ActivityFilter>
    ) {
        // Every collect call starts a new collection of source.
        source.collect(ActivityFilterFlowCollector(collector))
    }
}
