/*
 * Maps each content item list to an EmptyState and forwards it downstream.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ui.widget.EmptyState

class EmptyStateCollector<T>(
    private val downstream: FlowCollector<EmptyState?>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val myValue = value as List<ContentItem?>?
        val myResult = when {
            // Null gives NOT_EMPTY, so only a non-null empty list reports CONTENT_MISSING; for
            // example, emptyList() gives CONTENT_MISSING while null gives NOT_EMPTY.
            myValue == null -> EmptyState.NOT_EMPTY
            myValue.isEmpty() -> EmptyState.CONTENT_MISSING
            else -> EmptyState.NOT_EMPTY
        }
        downstream.emit(myResult)
    }
}
