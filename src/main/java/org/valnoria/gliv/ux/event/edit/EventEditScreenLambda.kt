/*
 * Composable wrapper for the EventEditScreen overload that takes only an EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class EventEditScreenLambda(
    private val state: EventEditState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EventEditScreen(state)
    }
}
