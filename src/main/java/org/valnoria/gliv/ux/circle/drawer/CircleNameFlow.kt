/*
 * Turns a flow of nullable CirclePlus values into a flow of circle names by way of
 * CircleNameFlowCollector.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

internal class CircleNameFlow(
    private val upstream: Flow<CirclePlus?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CircleNameFlowCollector(collector))
    }
}
