/*
 * Passes on only the circle name of each CirclePlus it receives to the wrapped downstream
 * collector.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

class CircleFeedNameCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<CirclePlus> {

    override suspend fun emit(value: CirclePlus) {
        downstream.emit(value.circle.name)
    }
}
