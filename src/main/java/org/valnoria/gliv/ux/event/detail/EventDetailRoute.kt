package org.valnoria.gliv.ux.event.detail

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Serializable so the navigation library can encode these fields as route arguments.
 */
@Serializable
data class EventDetailRoute(
    val eventId: Uuid,
    val scrollToRsvps: Boolean = false,
    val viewAsParent: Boolean = false,
) : NavigationRoute {
    companion object {
        fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                // Optional query arguments are appended as name={name} pairs
                uriPattern = "gospelliving://event/detail/{eventId}?" +
                        arrayOf("viewAsParent").joinToString(separator = "&") { "$it={$it}" }
            }
        )
    }
}
