/*
 * Copies each emitted circle list into the view model's invited circles, turning every summary
 * into an EventCircle tied to the current event id.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.db.user.event.EventCircle

internal suspend fun collectInvitedCircles(invitedCirclesFlow: Flow<List<CircleSummary>>, fragment: EditEventFragment) {
    invitedCirclesFlow.collect {
        // A list that arrives before the view model is loaded is dropped, not saved. Only a later
        // emission updates the circles.
        if (fragment.viewModel.isLoaded) {
            fragment.viewModel.invitedCircles = it.map { circle ->
                EventCircle(
                    fragment.viewModel.eventId,
                    circle.id,
                    circle.name,
                    circle.iconName,
                    null,
                )
            }
        }
    }
}
