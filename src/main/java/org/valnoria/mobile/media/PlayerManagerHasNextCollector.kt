/*
 * Emits per play state whether a later item exists: with 3 items, index 1 gives true and index 2
 * false.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerManagerHasNextCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PlayState> {
    override suspend fun emit(value: PlayState) {
        collector.emit(
            value.mediaItems.isNotEmpty() && value.currentIndex < value.mediaItems.size - 1
        )
    }
}
