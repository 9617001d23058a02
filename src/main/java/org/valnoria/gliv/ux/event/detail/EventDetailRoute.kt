package org.valnoria.gliv.ux.event.detail

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

/**
 * Serializable so the navigation library can encode these fields as route arguments.
 */
@Serializable
data class EventDetailRoute(
    val eventId: Uuid,
    val scrollToRsvps: Boolean = false,
    val viewAsParent: Boolean = false,
) : NavigationRoute {
    /** Must stay in step with deepLinks(): eventId goes in the path, the rest in the query. */
    val deepLink: Uri
        get() = "gospelliving://event/detail/${eventId}?${RouteUtil.optionalArgs("viewAsParent" to viewAsParent)}".toUri()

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
