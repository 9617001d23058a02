/*
 * Forwards the Circle held by each incoming CirclePlus to the wrapped downstream collector.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus

internal class CircleFlowCollector(
    private val downstream: FlowCollector<Circle>,
) : FlowCollector<CirclePlus?> {
    override suspend fun emit(value: CirclePlus?) {
        // When the value or its circle is null, nothing is emitted, so downstream never receives
        // null.
        value?.circle?.let {
            downstream.emit(it)
        }
    }
}
