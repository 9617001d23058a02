/*
 * Drains the action channel and maps each action to fragment work: navigating to the RSVP view or
 * a link editor, inviting circles, refreshing the links list or showing reminder options.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.BaseEventViewModel.EventAction

internal suspend fun ReceiveChannel<EventAction>.handleEventActions(fragment: EditEventFragment, model: EditEventViewModel) {
    // The loop suspends between actions and returns only once the channel is closed, so the
    // caller's coroutine is held until then.
    for (action in this) {
        when (action) {
            is EventAction.ViewInvited -> {
                (fragment as Navigator).navigateSafely(EditEventFragmentDirections.actionRsvpsView(model.eventId.toString()))
            }
            is EventAction.InviteCircles -> {
                fragment.onInviteCircles()
            }
            is EventAction.LinkClick -> {
                (fragment as Navigator).navigateSafely(EditEventFragmentDirections.actionLinkEdit(action.index))
            }
            EventAction.NotifyLinksChanged -> {
                fragment.linksAdapter.notifyDataSetChanged()
            }
            is EventAction.ShowReminderOptions -> {
                fragment.askReminderOptions(action.anchor)
            }
        }
    }

}
