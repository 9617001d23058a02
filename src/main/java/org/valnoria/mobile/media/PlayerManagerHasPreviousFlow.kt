/*
 * Presents the play state flow as a has-previous flow by collecting it through the has-previous
 * collector, so each state update yields one boolean.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PlayerManagerHasPreviousFlow(
            private val impl: MutableStateFlow<PlayState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        impl.collect(PlayerManagerHasPreviousCollector(collector))
    }
}
