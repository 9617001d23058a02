/*
 * Emits exactly one name per upstream value, whether or not a name is present.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CirclePlus

internal class CircleNameFlowCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<CirclePlus?> {
    override suspend fun emit(value: CirclePlus?) {
        // Unlike CircleFlowCollector, a missing value, circle or name is passed on as null rather
        // than skipped.
        val text = value?.circle?.name
        downstream.emit(text)
    }
}
