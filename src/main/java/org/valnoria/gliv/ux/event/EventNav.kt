package org.valnoria.gliv.ux.event

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.filter.EventFilterRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.location.EventLocationRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.upcoming.EventListRoute
import org.valnoria.gliv.ux.nav.NavTypeMap

object EventNav {
    /**
     * The event destinations of the main graph: events home (upcoming and all lists, with detail and RSVPs as
     * its panels), detail (also reached by deep link), edit/create, list, RSVPs, link, location search, filter and
     * activity ideas. Uuid arguments need their NavTypes.
     */
    fun NavGraphBuilder.addRoutes() {
        composable<EventHomeRoute>(typeMap = NavTypeMap, content = eventHomeLambda)
        composable<EventDetailRoute>(
            typeMap = NavTypeMap,
            deepLinks = EventDetailRoute.deepLinks(),
            content = eventDetailLambda,
        )
        composable<EventEditRoute>(typeMap = NavTypeMap, content = eventEditLambda)
        composable<EventListRoute>(typeMap = NavTypeMap, content = eventListLambda)
        composable<EventRsvpsRoute>(typeMap = NavTypeMap, content = eventRsvpsLambda)
        composable<EventLinkRoute>(typeMap = NavTypeMap, content = eventLinkLambda)
        composable<EventLocationRoute>(content = eventLocationLambda)
        composable<EventFilterRoute>(content = eventFilterLambda)
        composable<EventIdeasRoute>(content = activityIdeasLambda)
    }
}
