/*
 * Presents the play state flow as a has-next flow by collecting it through the has-next collector,
 * so each state update yields one boolean.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PlayerManagerHasNextFlow(
            private val impl: MutableStateFlow<PlayState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        impl.collect(PlayerManagerHasNextCollector(collector))
    }
}
