/*
 * Clears the selected event id in the shared panel state and leaves the other fields unchanged.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState

class ClearEventDetailAction(private val state: MutableState<EventPanelsState>) : () -> Unit {
    override fun invoke() {
        state.value = state.value.copy(eventId = null)
    }
}
