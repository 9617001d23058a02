/*
 * Emits per play state whether an earlier item exists: true when the item list is non-empty and
 * the current index is above zero.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerManagerHasPreviousCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PlayState> {
    override suspend fun emit(value: PlayState) {
        collector.emit(
            value.mediaItems.isNotEmpty() && value.currentIndex > 0
        )
    }
}
