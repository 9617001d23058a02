/*
 * Holds an EventEditState from the event editing screen and renders InvitedCirclesField with it
 * when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.event.edit.EventEditState
import org.valnoria.gliv.ux.event.edit.InvitedCirclesField

class InvitedCirclesFieldContent(private val state: EventEditState) {
    @Composable
    operator fun invoke() {
        InvitedCirclesField(state)
    }
}
