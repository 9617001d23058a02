/*
 * Builds the disposable-effect body for the event home screen. It does nothing on entry and
 * returns ResetEventPanelsOnDispose, so leaving the composition resets the panel state.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class EventHomeDisposableEffect(private val state: MutableState<EventPanelsState>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope) = ResetEventPanelsOnDispose(state)
}
