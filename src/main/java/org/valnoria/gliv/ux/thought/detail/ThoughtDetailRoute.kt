package org.valnoria.gliv.ux.thought.detail

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Route arguments for one thought; only noteId is required, so a bare link still opens the note.
 */
@Serializable
data class ThoughtDetailRoute(
    val noteId: Uuid,
    val circleId: Uuid? = null,
    val ownerName: String? = null,
) : NavigationRoute {
    companion object {
        // Optional arguments are appended as query parameters
        fun deepLink(): NavDeepLink = navDeepLink {
            uriPattern = "gospelliving://thought/detail/{noteId}?" +
                arrayOf("circleId", "ownerName").joinToString("&") { "$it={$it}" }
        }
    }
}
