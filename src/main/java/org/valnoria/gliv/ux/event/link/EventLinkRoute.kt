/*
 * Serializable navigation route naming an event by id plus an index, with optional title and url
 * that default to null.
 */
package org.valnoria.gliv.ux.event.link

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class EventLinkRoute (
    val eventId: Uuid,
    val index: Int,
    val title: String? = null,
    val url: String? = null
) : NavigationRoute
