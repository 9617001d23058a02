/*
 * A serializable navigation route to a step's detail screen that holds a note id and an optional
 * goal id and can build the matching deep-link URI.
 */
package org.valnoria.gliv.ux.goal.step.detail

import android.net.Uri
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

@Serializable
data class StepDetailRoute(
    val noteId: Uuid,
    val goalId: Uuid? = null,
) : NavigationRoute {

    /**
     * Uses the same scheme and path as the StepDetailDeepLinkBuilder pattern, with
     * RouteUtil.optionalArgs building the query from goalId.
     */
    val deepLink: Uri
        get() = Uri.parse("gospelliving://step/detail/$noteId?" + RouteUtil.optionalArgs("goalId" to goalId))
}
