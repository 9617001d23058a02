/*
 * Waits thirty seconds, then sets the content items flow to an empty list.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.delay

class EmptyStateDelayJob(
    private val viewModel: DiscoverContentViewModel
) {
    suspend fun delayEmptyState() {
        delay(30_000)

        // A non-null empty list is what EmptyStateCollector maps to CONTENT_MISSING.
        viewModel._contentItemsFlow.value = emptyList()
    }
}
