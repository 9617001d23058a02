/*
 * Handles a tab choice by posting that tab's analytic event with a Path value, then storing the
 * tab in selectedEventsAllTabFlow.
 */
package org.valnoria.gliv.ux.event.upcoming

internal class TabSelectedAction(
    private val receiver: EventsViewModel,
) : (EventsAllTabs) -> Unit {

    override fun invoke(tabs: EventsAllTabs) {
        val eventListRoute = receiver.argsFlow.value
        // Path is "activities" when there are no args or circleId is null, otherwise "circles".
        val path = if (eventListRoute?.circleId == null) "activities" else "circles"
        receiver.analytics.postEvent(tabs.analyticEvent, mapOf("Path" to path))
        receiver.selectedEventsAllTabFlow.value = tabs
    }
}
