package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Clears the flag when the effect leaves composition.
 */
class ThoughtHomeOnDispose(
    private val state: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        state.value = false
    }
}
