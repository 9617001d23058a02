/*
 * Presents the play state flow as a flow of the current playable: each state update is passed
 * through a collector that looks its index up in the manager's playlist.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PlayerManagerCurrentItemFlow(
            private val impl: MutableStateFlow<PlayState>,
    private val manager: PlayerManager,
) : Flow<Playable?> {
    override suspend fun collect(collector: FlowCollector<Playable?>) {
        impl.collect(PlayerManagerCurrentItemCollector(collector, manager))
    }
}
