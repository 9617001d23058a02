/*
 * Serializable navigation destination for the event home screen. Every argument is nullable and
 * defaults to null, so the route can be built with none of them.
 */
package org.valnoria.gliv.ux.event.home

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class EventHomeRoute(
    val eventId: Uuid? = null,
    val eventsDetail: EventsDetail? = null,
    val eventsList: EventsList? = null,
    val userId: Uuid? = null,
) : NavigationRoute
