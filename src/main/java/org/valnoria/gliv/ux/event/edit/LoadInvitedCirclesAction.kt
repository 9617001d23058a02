/*
 * Preloads the circle selector with the circles already invited to the event by turning each
 * EventCircle back into a CircleSummary, then sets the shared flag to true.
 * ApplySelectedCirclesAction later writes the selection back to the editor and sets the flag to
 * false.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.share.SelectCirclesViewModel

class LoadInvitedCirclesAction(
    private val state: MutableState<Boolean>,
    private val selectCirclesModel: SelectCirclesViewModel,
    private val eventEditModel: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        selectCirclesModel.selectCircles(
            eventEditModel._invitedCirclesFlow.value.map {
                CircleSummary(
                    id = it.circleId,
                    name = it.circleName.preferEmpty(),
                    iconName = it.iconName
                )
            }
        )
        state.value = true
    }
}
