/*
 * Exposes a read-only state flow of note lists as a Flow of counts: collecting it subscribes to
 * the source through UncompletedIntellectualCountCollector, which converts each list into an Int.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.gliv.model.data.NotePlus

class UncompletedIntellectualCountFlow(
    private val flow: ReadonlyStateFlow<List<NotePlus>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UncompletedIntellectualCountCollector(collector))
    }
}
