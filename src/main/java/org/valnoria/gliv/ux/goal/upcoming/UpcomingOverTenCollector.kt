/*
 * Emits true downstream for each content list longer than ten entries, so a list of exactly 10
 * yields false.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content

class UpcomingOverTenCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<Content>> {
    override suspend fun emit(value: List<Content>) {
        collector.emit(value.size > 10)
    }
}
