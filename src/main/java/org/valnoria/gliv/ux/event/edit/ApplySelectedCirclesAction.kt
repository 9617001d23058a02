/*
 * Copies the circles picked in the circle selector into the event editor's invited list, then
 * clears the shared flag that LoadInvitedCirclesAction sets to true. Each selected circle becomes
 * an EventCircle tied to the editor's event id, with its fifth argument left null.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.ux.circle.share.SelectCirclesViewModel

class ApplySelectedCirclesAction(
    private val state: MutableState<Boolean>,
    private val selectCirclesModel: SelectCirclesViewModel,
    private val eventEditModel: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        eventEditModel._invitedCirclesFlow.value =
            selectCirclesModel.selectedCirclesFlow.value.map { circle ->
                EventCircle(
                    eventId = eventEditModel.eventId,
                    circleId = circle.id,
                    circleName = circle.name,
                    iconName = circle.iconName,
                    null,
                )
            }
        // The flag is cleared only after the new invited list has been written.
        state.value = false
    }
}
