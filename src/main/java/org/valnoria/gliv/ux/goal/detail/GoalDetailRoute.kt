/*
 * Defines the serializable navigation route for the goal detail screen, with a required note id
 * and optional circle, owner and summary arguments, and derives from them the deep-link Uri
 * matching GoalDetailRouteDeepLink.
 */
package org.valnoria.gliv.ux.goal.detail

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

@Serializable
data class GoalDetailRoute(val noteId: Uuid, val circleId: Uuid? = null, val ownerName: String? = null, val isSummary: Boolean = false)
    : NavigationRoute {
    /**
     * The note id goes in the path, and RouteUtil.optionalArgs builds the query from the three
     * named pairs, so those names must match the pattern in GoalDetailRouteDeepLink.
     */
    val deepLink: Uri
        get() = "gospelliving://goal/detail/${noteId}?${RouteUtil.optionalArgs("circleId" to circleId, "ownerName" to ownerName, "isSummary" to isSummary)}".toUri()
}
