/*
 * Maps each play state to the manager's playlist entry at its current index, emitting null when
 * that index is out of range.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerManagerCurrentItemCollector(
    private val collector: FlowCollector<Playable?>,
    private val manager: PlayerManager,
) : FlowCollector<PlayState> {
    override suspend fun emit(value: PlayState) {
        collector.emit(manager.playlist.getOrNull(value.currentIndex))
    }
}
