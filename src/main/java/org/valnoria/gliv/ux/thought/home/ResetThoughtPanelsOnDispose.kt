/*
 * Serves as a Compose DisposableEffect result: when the effect leaves composition or its keys
 * change, the panel state returns to defaults.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class ResetThoughtPanelsOnDispose(
    private val state: MutableState<ThoughtPanelsState>,
) : DisposableEffectResult {
    override fun dispose() {
        state.value = ThoughtPanelsState()
    }
}
