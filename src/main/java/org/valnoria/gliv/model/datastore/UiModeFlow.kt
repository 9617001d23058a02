/*
 * Converts a flow of nullable strings into UIMode values, converting each string as it is
 * collected.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.UIMode

class UiModeFlow(
    private val source: Flow<String?>,
) : Flow<UIMode> {
    override suspend fun collect(
        collector: FlowCollector<UIMode>
    ) {
        // Every collect call starts a new collection of source.
        source.collect(UiModeFlowCollector(collector))
    }
}
