/*
 * Cleanup for an effect: when the effect leaves composition, it calls the feed state's onDispose.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.DisposableEffectResult

class StateDisposer(
    private val state: CircleFeedState,
) : DisposableEffectResult {

    override fun dispose() {
        state.onDispose()
    }
}
