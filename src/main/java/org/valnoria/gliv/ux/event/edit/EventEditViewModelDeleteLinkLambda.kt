/*
 * Removes every link equal to the given one from the link flow, then stores the result and logs
 * analytics. A link that is not in the list leaves it unchanged.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.model.db.user.event.EventLink

internal class EventEditViewModelDeleteLinkLambda(
    private val viewModel: EventEditViewModel,
) : (EventLink) -> Unit {
    override fun invoke(eventLink: EventLink) {
        viewModel.setEventLinks(viewModel._eventLinksFlow.value.filter { it != eventLink })
        viewModel.analytics.postEvent("Delete Link in Activity")
    }
}
