/*
 * Defines the serializable navigation destination for the event edit screen; all three optional
 * ids default to null.
 */
package org.valnoria.gliv.ux.event.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class EventEditRoute(
    val eventId: Uuid? = null,
    val dataId: String? = null,
    val duplicateEventId: Uuid? = null,
) : NavigationRoute
