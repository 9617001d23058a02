/*
 * Casts each upstream value to Circle and emits its description downstream only when preferEmpty
 * returns non-null; a non-Circle value throws ClassCastException.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.util.ext.preferEmpty

class DescriptionFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        ((value as Circle).description.preferEmpty())?.let {
            collector.emit(it)
        }
    }
}
