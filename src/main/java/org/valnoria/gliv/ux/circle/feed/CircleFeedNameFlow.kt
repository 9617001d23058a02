/*
 * Turns a flow of CirclePlus into a flow of their circle names, one name per source item.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

class CircleFeedNameFlow(private val source: Flow<CirclePlus>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts a new collection of the source, with a new mapping collector.
        source.collect(CircleFeedNameCollector(collector))
    }
}
