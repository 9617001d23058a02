/*
 * A cold flow that keeps only the circle part of each combined value. Each collect subscribes to
 * the source through a MapCircleCollector.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus

class MapCircle(
    private val flow: Flow<CirclePlus>,
) : Flow<Circle> {
    override suspend fun collect(collector: FlowCollector<Circle>) {
        flow.collect(MapCircleCollector(collector))
    }
}
