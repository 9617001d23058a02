/*
 * A flow of empty states: each collect runs the content items source through an
 * EmptyStateCollector, which emits one EmptyState per list.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ui.widget.EmptyState

class EmptyStateFlow(
    private val source: Flow<List<ContentItem?>?>
) : Flow<EmptyState?> {
    override suspend fun collect(collector: FlowCollector<EmptyState?>) {
        val myCollector = EmptyStateCollector<List<ContentItem?>?>(collector)
        source.collect(myCollector)
    }
}
