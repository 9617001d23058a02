/*
 * Presents a play state flow as a flow of playing flags by collecting the source through the
 * playing collector.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class PlayerManagerPlayingFlow(
    private val flow: StateFlow<PlayState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PlayerManagerPlayingCollector(collector))
    }
}
