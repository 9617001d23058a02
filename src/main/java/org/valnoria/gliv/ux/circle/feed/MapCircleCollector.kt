/*
 * A collector adapter that passes only the circle part of each combined value downstream, one for
 * one and in order.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus

class MapCircleCollector(
    private val collector: FlowCollector<Circle>,
) : FlowCollector<CirclePlus> {
    override suspend fun emit(value: CirclePlus) {
        collector.emit(value.circle)
    }
}
