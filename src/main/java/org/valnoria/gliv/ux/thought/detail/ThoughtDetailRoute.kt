package org.valnoria.gliv.ux.thought.detail

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

/**
 * Route arguments for one thought; only noteId is required, so a bare link still opens the note.
 */
@Serializable
data class ThoughtDetailRoute(
    val noteId: Uuid,
    val circleId: Uuid? = null,
    val ownerName: String? = null,
) : NavigationRoute {
    /** Must stay in step with deepLink(): noteId goes in the path, the rest in the query. */
    val deepLink: Uri
        get() = "gospelliving://thought/detail/${noteId}?${RouteUtil.optionalArgs("circleId" to circleId, "ownerName" to ownerName)}".toUri()

    companion object {
        // Optional arguments are appended as query parameters
        fun deepLink(): NavDeepLink = navDeepLink {
            uriPattern = "gospelliving://thought/detail/{noteId}?" +
                arrayOf("circleId", "ownerName").joinToString("&") { "$it={$it}" }
        }
    }
}
