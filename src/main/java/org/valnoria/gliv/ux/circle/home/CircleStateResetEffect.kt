/*
 * On dispose, replaces the shared panel state with a newly built default CirclePanelsState,
 * discarding every value the previous state held.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class CircleStateResetEffect(private val stateDelegate: MutableState<CirclePanelsState>) : DisposableEffectResult {
    override fun dispose() {
        stateDelegate.value = CirclePanelsState()
    }
}
