/*
 * Serializable navigation route to the event list. Every argument has a default, so
 * EventListRoute() is a valid route with a null circle and isParentView false.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class EventListRoute(
    val circleId: Uuid? = null,
    val circleName: String? = null,
    val isParentView: Boolean = false,
) : NavigationRoute
