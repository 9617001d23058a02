/*
 * Adapts a read-only shared flow of content lists into a Flow of booleans by collecting it through
 * UpcomingOverTenCollector, so subscribers see whether each list exceeds ten items.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlySharedFlow
import org.valnoria.gliv.model.data.Content

class UpcomingOverTenFlow(
    private val flow: ReadonlySharedFlow<List<Content>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UpcomingOverTenCollector(collector))
    }
}
