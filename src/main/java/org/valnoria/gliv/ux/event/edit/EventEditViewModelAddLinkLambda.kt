/*
 * Handles a link added or edited in the event editor. It rebuilds the list from the view model's
 * link flow, stores the result through setEventLinks and logs an analytics event.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.model.db.user.event.EventLink

internal class EventEditViewModelAddLinkLambda(
    private val viewModel: EventEditViewModel,
) : (EventLink) -> Unit {
    override fun invoke(eventLink: EventLink) {
        val eventLinks = viewModel._eventLinksFlow.value
        // Puts the link at its index, replacing any link already there
        val newEventLinks = eventLinks.take(eventLink.index).toMutableList()
        newEventLinks.add(eventLink)
        // Example: with links [a, b, c], a link at index 1 gives [a, new, c]. An index at or past
        // the end just appends the link.
        if (eventLink.index + 1 < eventLinks.size) {
            newEventLinks.addAll(eventLinks.subList(eventLink.index + 1, eventLinks.size))
        }
        viewModel.setEventLinks(newEventLinks)
        viewModel.analytics.postEvent("Add Link to Activity")
    }
}
