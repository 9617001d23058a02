/*
 * Maps each play state to its playing flag and forwards that flag to the wrapped collector.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerManagerPlayingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PlayState> {
    override suspend fun emit(value: PlayState) {
        collector.emit(value.isPlaying)
    }
}
