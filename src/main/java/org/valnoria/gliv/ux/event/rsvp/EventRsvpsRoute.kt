/*
 * Serializable navigation route carrying one event id, so the destination can be encoded and
 * restored.
 */
package org.valnoria.gliv.ux.event.rsvp

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class EventRsvpsRoute(val eventId: Uuid): NavigationRoute
