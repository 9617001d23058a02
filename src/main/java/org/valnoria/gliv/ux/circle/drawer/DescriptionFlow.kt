/*
 * Turns the circle flow into description strings: each collect wraps the downstream collector in a
 * DescriptionFlowCollector and collects upstream through it.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DescriptionFlow(
    private val upstream: CircleFlow
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            DescriptionFlowCollector(
                collector = collector
            )
        )
    }
}
