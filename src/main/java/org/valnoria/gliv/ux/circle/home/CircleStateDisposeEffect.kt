/*
 * Has the shape of a DisposableEffect body; the scope is ignored, and the returned
 * CircleStateResetEffect swaps the shared panel state for a default CirclePanelsState on disposal.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

// When leaving circle flow, clear out all circle selections
internal class CircleStateDisposeEffect(private val state: MutableState<CirclePanelsState>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableScope: DisposableEffectScope) = CircleStateResetEffect(state)
}
