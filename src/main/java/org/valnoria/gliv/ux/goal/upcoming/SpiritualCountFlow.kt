/*
 * Exposes a note-list flow as a flow of counts, sending every source emission through
 * SpiritualCountCollector.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.NotePlus

class SpiritualCountFlow(
    private val source: Flow<List<NotePlus>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts its own collection of the source.
        source.collect(SpiritualCountCollector(collector))
    }
}
