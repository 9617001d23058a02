/*
 * On disposal, replaces the panel state with a fresh default EventPanelsState, which drops the
 * selection, the detail mode, the list choice and the scroll flag.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ResetEventPanelsOnDispose(private val state: MutableState<EventPanelsState>) : DisposableEffectResult {
    override fun dispose() {
        state.value = EventPanelsState()
    }
}
